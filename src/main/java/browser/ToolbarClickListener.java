package browser;

import android.view.View;

import ru.quavilio.texteditor.activity.SaveAsActivity;

/**
 * SaveAsActivity's toolbar buttons: 0 opens the search row; 1 saves into the shown folder under
 * the file name made unique (an empty name is refused by saveFile).
 */
public final class ToolbarClickListener implements View.OnClickListener {
    private final SaveAsActivity activity;
    private final int index;

    public ToolbarClickListener(SaveAsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                activity.openSearch();
                break;
            case 1:
                String name = activity.fileName;
                activity.saveFile(name.length() == 0 ? name : activity.makeUniquePath(name));
                break;
            default:
                break;
        }
    }
}
