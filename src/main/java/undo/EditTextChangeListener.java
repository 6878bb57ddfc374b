/*
 * beforeTextChanged saves the span about to be replaced. onTextChanged pairs that span with the
 * new one into an EditItem and adds it to the owner's history, which drops any redo entries.
 */
package undo;

import android.text.Editable;
import android.text.TextWatcher;

/** Records every change of the watched text into the undo history, except undo's and redo's own. */
public final class EditTextChangeListener implements TextWatcher {
    public final TextViewUndoRedo owner;
    private CharSequence beforeText;

    public EditTextChangeListener(TextViewUndoRedo owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (owner.isUndoOrRedo) {
            return;
        }
        // The span is kept as a String, so the saved text stays fixed after the edit.
        beforeText = s.subSequence(start, start + count).toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (owner.isUndoOrRedo) {
            return;
        }
        // For example, typing "x" at 5 records EditItem(5, "", "x").
        owner.history.add(new EditItem(start, beforeText, s.subSequence(start, start + count).toString()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
