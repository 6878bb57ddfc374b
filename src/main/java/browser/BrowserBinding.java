package browser;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.widget.InfoPanel;
import ru.quavilio.texteditor.widget.Toolbar;

/** Binding of layout activity_browser, the screen of every BrowserActivity. */
public final class BrowserBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    /** The "up one level" bar. */
    public final LinearLayout header;
    /** A toggle row (e.g. "Read only"), gone unless a screen shows it; its state is isSelected(). */
    public final LinearLayout primary;
    public final RecyclerView recycler;
    public final TextView empty;
    public final CircularProgressIndicator indicator;
    public final InfoPanel panel;

    /**
     * Private, because only inflate builds it. Every view is found by id, and a missing id leaves
     * its field null.
     */
    private BrowserBinding(ConstraintLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        header = root.findViewById(R.id.browser_header);
        primary = root.findViewById(R.id.primary_row);
        recycler = root.findViewById(R.id.rv_files);
        empty = root.findViewById(R.id.tv_empty);
        indicator = root.findViewById(R.id.progress_indicator);
        panel = root.findViewById(R.id.info_panel);
    }

    public static BrowserBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent. setContentView attaches the root later.
        return new BrowserBinding((ConstraintLayout) inflater.inflate(R.layout.activity_browser, null, false));
    }
}
