/*
 * Holds the info panel layout's root frame and its text view, both set once through the
 * constructor.
 */
package viewbindings;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/** Views of layout/info_panel (widget.InfoPanel). */
public final class InfoPanelBinding {
    public final FrameLayout root;
    public final AppCompatTextView textView;

    public InfoPanelBinding(FrameLayout root, AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }
}
