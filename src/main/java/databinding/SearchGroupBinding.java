package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** Views of the SEARCH group of the settings screen (layout/settings_search). */
public final class SearchGroupBinding {
    public final LinearLayout root;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final ImageView firstToggle;
    public final ImageView secondToggle;

    public SearchGroupBinding(LinearLayout root,
            LinearLayout firstRow,
            LinearLayout secondRow,
            ImageView firstToggle,
            ImageView secondToggle) {
        this.root = root;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
    }
}
