/*
 * Holds the search settings group's views in final fields set once by the constructor, so a holder
 * keeps the same views for its whole life.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** Views of the SEARCH group of the settings screen (layout/settings_search). */
public final class SearchGroupBinding {
    public final LinearLayout root;
    public final LinearLayout matchCaseRow;
    public final LinearLayout wrapAroundRow;
    public final ImageView matchCaseToggle;
    public final ImageView wrapAroundToggle;

    /**
     * The arguments come in field order and are stored as given; nothing here checks them for
     * null.
     */
    public SearchGroupBinding(LinearLayout root,
            LinearLayout matchCaseRow,
            LinearLayout wrapAroundRow,
            ImageView matchCaseToggle,
            ImageView wrapAroundToggle) {
        this.root = root;
        this.matchCaseRow = matchCaseRow;
        this.wrapAroundRow = wrapAroundRow;
        this.matchCaseToggle = matchCaseToggle;
        this.wrapAroundToggle = wrapAroundToggle;
    }
}
