package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the MISC group of the settings screen (layout/settings_misc). launchWithLastFileRow is the home-folder row and launchWithLastFolderRow the home-page row. */
public final class MiscGroupBinding {
    public final LinearLayout root;
    public final LinearLayout optionRow;
    public final LinearLayout launchWithLastFileRow;
    public final LinearLayout launchWithLastFolderRow;
    public final ImageView flingToggle;
    public final ImageView homeFolderToggle;
    public final ImageView homePageToggle;
    public final TextView homeFolderLabel;
    public final TextView homePageLabel;

    public MiscGroupBinding(LinearLayout root,
            LinearLayout optionRow,
            LinearLayout launchWithLastFileRow,
            LinearLayout launchWithLastFolderRow,
            ImageView flingToggle,
            ImageView homeFolderToggle,
            ImageView homePageToggle,
            TextView homeFolderLabel,
            TextView homePageLabel) {
        this.root = root;
        this.optionRow = optionRow;
        this.launchWithLastFileRow = launchWithLastFileRow;
        this.launchWithLastFolderRow = launchWithLastFolderRow;
        this.flingToggle = flingToggle;
        this.homeFolderToggle = homeFolderToggle;
        this.homePageToggle = homePageToggle;
        this.homeFolderLabel = homeFolderLabel;
        this.homePageLabel = homePageLabel;
    }
}
