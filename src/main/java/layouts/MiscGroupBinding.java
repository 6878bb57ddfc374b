/*
 * Holds the MISC group's views: three rows, three toggle icons (fling, home folder, home page) and
 * the labels of the last two. All are final and are assigned only in the constructor, in
 * declaration order.
 */
package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the MISC group of the settings screen (layout/settings_misc). */
public final class MiscGroupBinding {
    public final LinearLayout root;
    public final LinearLayout optionRow;
    public final LinearLayout homeFolderRow;
    public final LinearLayout homePageRow;
    public final ImageView flingToggle;
    public final ImageView homeFolderToggle;
    public final ImageView homePageToggle;
    public final TextView homeFolderLabel;
    public final TextView homePageLabel;

    /**
     * Consecutive parameters share types (three LinearLayout rows, three ImageView toggles, two
     * TextViews) and are matched only by position, so callers must keep this order.
     */
    public MiscGroupBinding(LinearLayout root,
            LinearLayout optionRow,
            LinearLayout homeFolderRow,
            LinearLayout homePageRow,
            ImageView flingToggle,
            ImageView homeFolderToggle,
            ImageView homePageToggle,
            TextView homeFolderLabel,
            TextView homePageLabel) {
        this.root = root;
        this.optionRow = optionRow;
        this.homeFolderRow = homeFolderRow;
        this.homePageRow = homePageRow;
        this.flingToggle = flingToggle;
        this.homeFolderToggle = homeFolderToggle;
        this.homePageToggle = homePageToggle;
        this.homeFolderLabel = homeFolderLabel;
        this.homePageLabel = homePageLabel;
    }
}
