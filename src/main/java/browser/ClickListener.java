package browser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.File;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.SelectFolderActivity;

/**
 * Clicks: 0 a BrowserActivity's toggle row flips its selected state; 1 its up bar goes up a folder
 * (asking before it leaves the start folder); 2 a BrowserActivity's search button opens the search
 * row; 3 SelectFolderActivity's Select button returns the shown folder under EXTRA_FILE_PATH.
 */
public final class ClickListener implements View.OnClickListener {
    private final int index;
    private final Activity activity;

    /**
     * index picks the action listed above. activity must be of the type that action casts to.
     */
    public ClickListener(int index, Activity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                v.setSelected(!v.isSelected());
                break;
            // Up bar. false tells onNavigateUp this is not the back key, so FilePickerActivity
            // asks before leaving the start folder.
            case 1:
                ((BrowserActivity) activity).binding.toolbar.closeSearch();
                ((BrowserActivity) activity).onNavigateUp(false);
                break;
            case 2:
                ((BrowserActivity) activity).openSearch();
                break;
            case 3:
                SelectFolderActivity screen = (SelectFolderActivity) activity;
                File folder = screen.currentFolder;
                // Checked when tapped, since the folder can vanish or become unreadable after it
                // was shown.
                if (folder == null || !folder.exists()) {
                    screen.binding.panel.showMessageRes(R.string.folder_not_exists);
                } else if (!folder.canRead()) {
                    screen.binding.panel.showMessageRes(R.string.folder_cannot_read);
                } else {
                    Intent data = new Intent();
                    data.putExtra("EXTRA_FILE_PATH", folder.getAbsolutePath());
                    // The result is set before finish so that the caller receives it.
                    screen.setResult(Activity.RESULT_OK, data);
                    screen.finish();
                }
                break;
            default:
                break;
        }
    }
}
