/*
 * Holds direct references to the views of the settings screen's undo group, so that code can
 * update them without looking them up. It holds three clickable rows, two toggle icons and the
 * text for the history size.
 */
package panels;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the UNDO group of the settings screen (layout/settings_undo); undoHistoryValue shows the undo history size. */
public final class UndoGroupBinding {
    public final LinearLayout root;
    public final LinearLayout showUndoRow;
    public final LinearLayout showRedoRow;
    public final LinearLayout undoHistoryRow;
    public final ImageView showUndoToggle;
    public final ImageView showRedoToggle;
    public final TextView undoHistoryValue;

    /**
     * Each view is stored exactly as given; nothing is checked or looked up here.
     */
    public UndoGroupBinding(LinearLayout root,
            LinearLayout showUndoRow,
            LinearLayout showRedoRow,
            LinearLayout undoHistoryRow,
            ImageView showUndoToggle,
            ImageView showRedoToggle,
            TextView undoHistoryValue) {
        this.root = root;
        this.showUndoRow = showUndoRow;
        this.showRedoRow = showRedoRow;
        this.undoHistoryRow = undoHistoryRow;
        this.showUndoToggle = showUndoToggle;
        this.showRedoToggle = showRedoToggle;
        this.undoHistoryValue = undoHistoryValue;
    }
}
