package mainscreen;

import android.app.Dialog;
import android.view.View;

import ru.quavilio.texteditor.activity.MainActivity;

/** 2: the unsaved-changes dialog's Cancel: close it; the waiting action is dropped. */
public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int index;

    public DialogButtonListener(Dialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Only index 2 acts. Any other index leaves the dialog open.
        switch (index) {
            case 2:
                dialog.dismiss();
                // The dialog's views are MainActivity's own (inflated with its layout inflater).
                ((MainActivity) v.getContext()).setPendingAction(null);
                break;
            default:
                break;
        }
    }
}
