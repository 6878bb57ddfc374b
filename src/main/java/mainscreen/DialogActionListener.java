package mainscreen;

import android.app.Dialog;
import android.view.View;

import permissions.PermissionUtils;
import ru.quavilio.texteditor.activity.MainActivity;

/** The unsaved-changes dialog's buttons: 0 save, then go on; 1 don't save, go on. */
public final class DialogActionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;
    public final int index;

    public DialogActionListener(Dialog dialog, MainActivity activity, int index) {
        this.dialog = dialog;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, before a save, a save-as screen or the next action starts.
        dialog.dismiss();
        OpenedFile file = activity.getOpenedFile();
        // Any index other than 0 and 1 only closes the dialog.
        switch (index) {
            case 0:
                // The waiting action runs once the save has succeeded.
                if (!file.path.isEmpty() && !activity.isReadOnly()) {
                    activity.saveFile(file.path);
                } else {
                    activity.startSaveAs();
                }
                break;
            case 1:
                // Dropped changes are not autosaved afterwards, nor restored on the next start.
                activity.setHasFile(false);
                if (file.path.isEmpty()) {
                    PermissionUtils.saveTempText(activity, "");
                }
                // The waiting action runs at once, since there is no save to wait for.
                activity.runPendingAction();
                break;
            default:
                break;
        }
    }
}
