package widgetsupport;

import android.view.KeyEvent;
import android.widget.TextView;

import util.UiUtils;

import ru.quavilio.texteditor.widget.SearchPanel;

/**
 * IME action of 0: the search panel's replacement field (search from the start of the text),
 * 1: the toolbar's search field (the query is already applied while typing: close the keyboard).
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    private final Object owner;
    private final int index;

    public EditorActionListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any index other than 0 takes the toolbar branch; index 0 needs a SearchPanel as owner.
        if (index == 0) {
            ((SearchPanel) owner).find(SearchMode.FIRST);
        } else {
            v.clearFocus();
            UiUtils.hideKeyboard(v);
        }
        // Returning true consumes every action, so the keyboard's default handling never runs.
        return true;
    }
}
