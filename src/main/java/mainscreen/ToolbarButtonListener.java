/*
 * Routes MainActivity's toolbar clicks and main-menu choices to the activity. Undo, redo, the
 * search panel and the other screens are called directly. New, save and the encoding choice go
 * through the activity's pending action, which the unsaved-changes dialog or a finished save runs
 * later. The instance with index 4 is also the popup's item listener, so one object handles both
 * the menu button and its items.
 */
package mainscreen;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.AboutActivity;
import ru.quavilio.texteditor.activity.MainActivity;
import ru.quavilio.texteditor.activity.OpenActivity;
import ru.quavilio.texteditor.activity.OpenRecentActivity;
import ru.quavilio.texteditor.activity.SettingsActivity;
import ru.quavilio.texteditor.activity.SupportProjectActivity;
import ru.quavilio.texteditor.widget.SearchPanel;

/**
 * MainActivity's toolbar buttons: 0 undo, 1 redo, 2 search panel, 3 support screen, 4 main menu
 * (whose items this class also handles).
 */
public final class ToolbarButtonListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;
    public final int index;

    public ToolbarButtonListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                activity.textViewUndoRedo.undo();
                break;
            case 1:
                activity.textViewUndoRedo.redo();
                break;
            case 2: {
                SearchPanel panel = activity.binding.searchPanel;
                panel.setVisibility(View.VISIBLE);
                EditText query = panel.binding.findInput;
                // showSoftInput acts on the focused view, so the query field takes focus first;
                // SHOW_IMPLICIT is a request the system may decline.
                query.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(query, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            case 3:
                activity.startActivity(new Intent(activity, SupportProjectActivity.class));
                break;
            case 4: {
                // The menu is built fresh on each click, anchored to the pressed button, and this
                // instance receives its item clicks.
                PopupMenu menu = new PopupMenu(activity, v);
                menu.inflate(R.menu.main_menu);
                menu.setOnMenuItemClickListener(this);
                menu.show();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        OpenedFile file = activity.getOpenedFile();
        if (id == R.id.menu_new) {
            // The editor is cleared only through the dialog: its save and don't-save buttons run
            // the pending action (see DialogActionListener), while Cancel drops it.
            activity.setPendingAction(activity::resetEditor);
            activity.showUnsavedChangesDialog();
        } else if (id == R.id.menu_open) {
            // Per ResultCallback, the path this launcher returns is opened behind the
            // storage-permission check and the unsaved-changes dialog.
            activity.getOpenFileLauncher().launch(new Intent(activity, OpenActivity.class));
        } else if (id == R.id.menu_open_recent) {
            activity.getOpenFileLauncher().launch(new Intent(activity, OpenRecentActivity.class));
        } else if (id == R.id.menu_pick_file) {
            // The system picker is filtered to text MIME types.
            activity.getPickFileLauncher().launch("text/*");
        } else if (id == R.id.menu_save) {
            // A save started from the menu runs nothing afterwards: saveFileAsync calls
            // runPendingAction on success, so an earlier pending action is cleared first.
            activity.setPendingAction(null);
            // A document with an empty path, such as one opened from a content URI, or a read-only
            // one goes to Save as instead.
            if (!file.path.isEmpty() && !activity.isReadOnly()) {
                activity.saveFile(file.path);
            } else {
                activity.startSaveAs();
            }
        } else if (id == R.id.menu_save_as) {
            activity.setPendingAction(null);
            activity.startSaveAs();
        } else if (item.getGroupId() == R.id.menu_encoding_group) {
            // The file is read again with the chosen encoding, which is also used to save it.
            activity.saveEncodingForFile(item.getTitle().toString());
            // An unnamed document has nothing to read again. Otherwise the reopen keeps the
            // current read-only state and still passes the unsaved-changes dialog, since
            // OpenFileRunnable shows it.
            if (!file.name.isEmpty()) {
                FileSource source = new FileSource(file.uri, file.name, file.path);
                activity.runWithStoragePermission(new OpenFileRunnable(activity, source, activity.isReadOnly()));
            }
        } else if (id == R.id.menu_settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        } else if (id == R.id.menu_about) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        } else {
            // Returning false leaves items not handled here unconsumed.
            return false;
        }
        return true;
    }
}
