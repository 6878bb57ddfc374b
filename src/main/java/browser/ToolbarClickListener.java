package browser;

import android.view.View;

import ru.quavilio.texteditor.activity.SaveAsActivity;

/**
 * SaveAsActivity's toolbar buttons: 0 opens the search row; 1 asks for the file name, then saves
 * into the shown folder under it made unique.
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
        // Index 0 is search and 1 is save; other values make the click do nothing.
        switch (index) {
            case 0:
                activity.openSearch();
                break;
            case 1:
                // Nothing is saved on this click itself; askFileName prompts for the name first.
                activity.askFileName();
                break;
            default:
                break;
        }
    }
}
