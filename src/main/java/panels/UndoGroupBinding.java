package panels;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the UNDO group of the settings screen (layout/settings_undo); colorThemeValue shows the undo history size. */
public final class UndoGroupBinding {
    public final LinearLayout root;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final ImageView firstToggle;
    public final ImageView secondToggle;
    public final TextView colorThemeValue;

    public UndoGroupBinding(LinearLayout root,
            LinearLayout firstRow,
            LinearLayout secondRow,
            LinearLayout thirdRow,
            ImageView firstToggle,
            ImageView secondToggle,
            TextView colorThemeValue) {
        this.root = root;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.colorThemeValue = colorThemeValue;
    }
}
