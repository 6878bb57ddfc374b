/*
 * Click handler tied to one toolbar button by index; only index 0 acts, opening the toolbar's
 * search row, and any other index is ignored.
 */
package browser;

import android.view.View;

import ru.quavilio.texteditor.widget.Toolbar;

/** Buttons added to a Toolbar: 0 opens its search row. */
public final class ToolbarButtonListener implements View.OnClickListener {
    private final Toolbar toolbar;
    private final int index;

    public ToolbarButtonListener(Toolbar toolbar, int index) {
        this.toolbar = toolbar;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            toolbar.openSearch();
        }
    }
}
