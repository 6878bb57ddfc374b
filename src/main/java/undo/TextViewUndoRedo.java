package undo;

import android.text.Editable;
import android.text.Selection;
import android.widget.TextView;

/** The editor's undo/redo manager: replays the recorded changes of textView backwards or forwards. */
public final class TextViewUndoRedo {
    public TextView textView;
    public EditHistory history;
    public EditTextChangeListener watcher;
    /** True while undo or redo changes the text, so the watcher does not record it. */
    public boolean isUndoOrRedo;

    public void undo() {
        EditItem edit = history.getPrevious();
        if (edit != null) {
            // The range to replace is start plus the length of the inserted text.
            replace(edit.start, edit.after, edit.before);
        }
    }

    public void redo() {
        EditItem edit = history.getNext();
        if (edit != null) {
            replace(edit.start, edit.before, edit.after);
        }
    }

    private void replace(int start, CharSequence current, CharSequence replacement) {
        Editable text = textView.getEditableText();
        isUndoOrRedo = true;
        // The flag spans only this replace, so the watcher skips it; the selection change that
        // follows is not a text change.
        text.replace(start, start + current.length(), replacement);
        isUndoOrRedo = false;
        // Puts the cursor right after the restored text.
        Selection.setSelection(text, start + replacement.length());
    }
}
