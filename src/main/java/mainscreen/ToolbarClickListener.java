package mainscreen;

import android.view.View;

import ru.quavilio.texteditor.widget.Toolbar;

/** The toolbar's own icons: 1 leading (back) icon, 2 back arrow of the search row, 3 clear the search query. */
public final class ToolbarClickListener implements View.OnClickListener {
    private final Toolbar toolbar;
    private final int index;

    public ToolbarClickListener(Toolbar toolbar, int index) {
        this.toolbar = toolbar;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
                // Without a listener the tap does nothing.
                if (toolbar.actionListener != null) {
                    toolbar.actionListener.onNavigationClick();
                }
                break;
            case 2:
                toolbar.closeSearch();
                break;
            // Any index other than 1 and 2 clears the query.
            default:
                toolbar.binding.searchInput.setText("");
                break;
        }
    }
}
