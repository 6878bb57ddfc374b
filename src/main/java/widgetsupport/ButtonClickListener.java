/*
 * Routes a click to the SearchPanel action chosen by the index fixed at construction.
 */
package widgetsupport;

import android.view.View;

import ru.quavilio.texteditor.widget.SearchPanel;

/** The search panel's buttons: 0 replace, 1 replace all, 2 close, 3 previous, 4 next. */
public final class ButtonClickListener implements View.OnClickListener {
    private final SearchPanel panel;
    private final int index;

    public ButtonClickListener(SearchPanel panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Cases 0 and 1 share replace and differ only in the replace-all flag.
        switch (index) {
            case 0:
                panel.replace(false);
                break;
            case 1:
                panel.replace(true);
                break;
            case 2:
                panel.close();
                break;
            case 3:
                panel.find(SearchMode.PREVIOUS);
                break;
            // Any index other than 0 to 3, not only 4, searches forward.
            default:
                panel.find(SearchMode.NEXT);
                break;
        }
    }
}
