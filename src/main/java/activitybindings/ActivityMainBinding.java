/*
 * Holds references to the main screen's views, each passed in once and kept in a final field.
 * Nothing here inflates or looks views up, so whoever builds it must supply every view. overlay is
 * a nested PanelBinding rather than a single view.
 */
package activitybindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.PanelBinding;
import ru.quavilio.texteditor.widget.AdvancedEditText;
import ru.quavilio.texteditor.widget.InfoPanel;
import ru.quavilio.texteditor.widget.SearchPanel;
import ru.quavilio.texteditor.widget.Toolbar;

/** Binding of layout activity_main (MainActivity's views). */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final AdvancedEditText editor;
    public final InfoPanel infoPanel;
    public final ImageView ivBackground;
    public final PanelBinding overlay;
    public final SearchPanel searchPanel;
    public final Toolbar toolbar;

    /**
     * Assigns each argument to its field of the same role, storing any value, null included,
     * exactly as passed.
     */
    public ActivityMainBinding(ConstraintLayout root, AdvancedEditText editor, InfoPanel infoPanel, ImageView ivBackground,
            PanelBinding overlay, SearchPanel searchPanel, Toolbar toolbar) {
        this.root = root;
        this.editor = editor;
        this.infoPanel = infoPanel;
        this.ivBackground = ivBackground;
        this.overlay = overlay;
        this.searchPanel = searchPanel;
        this.toolbar = toolbar;
    }
}
