/*
 * Holds the select-folder screen's views, each passed in and kept in a final field. Nothing here
 * inflates or finds views. The constructor's second parameter, named button, lands in primary, and
 * header is a Wrapper rather than a plain view type.
 */
package bindings;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import browser.Wrapper;
import layouts.PanelBinding;
import ru.quavilio.texteditor.widget.InfoPanel;
import ru.quavilio.texteditor.widget.Toolbar;

/** Binding of layout activity_select_folder (activity/SelectFolderActivity). */
public final class SelectFolderBinding {
    public final ConstraintLayout root;
    /** The bottom "Select" button. */
    public final MaterialButton primary;
    /** The "up one level" bar. */
    public final FrameLayout upBar;
    public final InfoPanel panel;
    public final PanelBinding panelBinding;
    public final CircularProgressIndicator indicator;
    public final RecyclerView recycler;
    /** The select_folder_header include, shown while the folder has no subfolders to list. */
    public final Wrapper header;
    public final Toolbar toolbar;

    /**
     * Arguments map to fields in declaration order: button to primary, then upBar, panel,
     * panelBinding, indicator, recycler, header and toolbar.
     */
    public SelectFolderBinding(ConstraintLayout root, MaterialButton button, FrameLayout upBar, InfoPanel panel,
            PanelBinding panelBinding, CircularProgressIndicator indicator, RecyclerView recycler, Wrapper header,
            Toolbar toolbar) {
        this.root = root;
        this.primary = button;
        this.upBar = upBar;
        this.panel = panel;
        this.panelBinding = panelBinding;
        this.indicator = indicator;
        this.recycler = recycler;
        this.header = header;
        this.toolbar = toolbar;
    }
}
