/*
 * Sends the toolbar's search field to its search listener after each edit, always as the whole
 * query string rather than the changed part.
 */
package mainscreen;

import android.text.Editable;
import android.text.TextWatcher;

import ru.quavilio.texteditor.widget.Toolbar;

/** Passes the toolbar's search query to its SearchListener as it is typed (index 1). */
public final class SearchTextWatcher implements TextWatcher {
    private final Toolbar toolbar;
    private final int index;

    public SearchTextWatcher(Toolbar toolbar, int index) {
        this.toolbar = toolbar;
        this.index = index;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener is read again on each change, so one set later gets the following edits;
        // until then, typing notifies nothing.
        if (toolbar.searchListener != null) {
            toolbar.searchListener.onQueryChanged(s.toString());
        }
    }
}
