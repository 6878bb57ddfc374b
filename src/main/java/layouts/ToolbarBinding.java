/*
 * Carries the toolbar layout's ten views: the frame root, three icons, the buttons row, the search
 * input, and the frames for the title and search parts. Each field is final and is set only by the
 * constructor, in parameter order.
 */
package layouts;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of layout/toolbar (widget.Toolbar). */
public final class ToolbarBinding {
    public final FrameLayout root;
    public final ImageView leadingIcon;
    public final ImageView searchBtn;
    public final ImageView optBtn;
    public final LinearLayout buttons;
    public final EditText searchInput;
    public final FrameLayout toolbarLayout;
    public final LinearLayout titleLayout;
    public final LinearLayout searchLayout;
    public final TextView title;

    /**
     * The types repeat (three ImageViews, three LinearLayouts, two FrameLayouts), so the compiler
     * cannot catch swapped arguments, and the caller's order alone decides which view each field
     * holds.
     */
    public ToolbarBinding(FrameLayout root, ImageView leadingIcon, ImageView searchBtn, ImageView optBtn, LinearLayout buttons,
            EditText searchInput, FrameLayout toolbarLayout, LinearLayout titleLayout, LinearLayout searchLayout, TextView title) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.searchBtn = searchBtn;
        this.optBtn = optBtn;
        this.buttons = buttons;
        this.searchInput = searchInput;
        this.toolbarLayout = toolbarLayout;
        this.titleLayout = titleLayout;
        this.searchLayout = searchLayout;
        this.title = title;
    }
}
