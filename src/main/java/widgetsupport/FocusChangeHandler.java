package widgetsupport;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import util.UiUtils;

/** Shows the keyboard for a focused input field and hides it when the field loses focus. 0: search panel, 1: toolbar. */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    private final int index;

    public FocusChangeHandler(int index) {
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT is a request the system may decline, unlike an explicit show.
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Moving focus between two fields hides the keyboard, then the gaining field shows it
            // again.
            UiUtils.hideKeyboard(v);
        }
    }
}
