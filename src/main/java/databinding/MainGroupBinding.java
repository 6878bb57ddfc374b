/*
 * Holds the views of the settings main group, set once by the constructor, which stores each
 * parameter in the final field of the same name.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the MAIN group of the settings screen (layout/settings_main). */
public final class MainGroupBinding {
    public final LinearLayout root;
    /**
     * Nine rows named only by position, first to ninth, with nothing in this class tying a row to
     * a setting.
     */
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final LinearLayout sixthRow;
    public final LinearLayout seventhRow;
    public final LinearLayout eighthRow;
    public final LinearLayout ninthRow;
    /**
     * Three toggles typed as plain ImageView, so this binding gives them no checked state of their
     * own.
     */
    public final ImageView capitalizeToggle;
    public final ImageView lineNumbersToggle;
    public final ImageView autoBreakLinesToggle;
    public final TextView infoText;

    /**
     * Fourteen positional arguments, ten of them LinearLayouts counting root, so swapping two rows
     * compiles but binds the wrong row.
     */
    public MainGroupBinding(LinearLayout root,
            LinearLayout firstRow,
            LinearLayout secondRow,
            LinearLayout thirdRow,
            LinearLayout fourthRow,
            LinearLayout fifthRow,
            LinearLayout sixthRow,
            LinearLayout seventhRow,
            LinearLayout eighthRow,
            LinearLayout ninthRow,
            ImageView capitalizeToggle,
            ImageView lineNumbersToggle,
            ImageView autoBreakLinesToggle,
            TextView infoText) {
        this.root = root;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.capitalizeToggle = capitalizeToggle;
        this.lineNumbersToggle = lineNumbersToggle;
        this.autoBreakLinesToggle = autoBreakLinesToggle;
        this.infoText = infoText;
    }
}
