/*
 * Watches MainActivity's editor. Only onTextChanged acts: a user edit marks the document as edited
 * and unsaved, then refreshes the title.
 */
package mainscreen;

import android.text.Editable;
import android.text.TextWatcher;

import ru.quavilio.texteditor.activity.MainActivity;

/** 0: an edit in MainActivity's editor marks the document changed and unsaved (loads are skipped). */
public final class EditorTextWatcher implements TextWatcher {
    public final MainActivity activity;
    public final int index;

    public EditorTextWatcher(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // setEditorText in FileLoaders sets isTemporary around its setText, so a loaded document
        // stays saved. Any index other than 0 does nothing.
        if (index != 0 || activity.isTemporary) {
            return;
        }
        activity.setHasFile(true);
        activity.setTextSaved(false);
        activity.updateTitle();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
