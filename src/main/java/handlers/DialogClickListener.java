/*
 * Closes its dialog on click when its index is 8; for any other index the click does nothing, so
 * an index needs a case here.
 */
package handlers;

import android.app.Dialog;
import android.view.View;

/** Buttons that only close their dialog; 8 is the colour picker's Cancel. */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int index;

    public DialogClickListener(Dialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 8:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
