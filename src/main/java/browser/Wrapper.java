package browser;

import android.widget.LinearLayout;

/** Holds an included layout's root view (kind 7: the select_folder_header include). */
public final class Wrapper {
    public final int kind;
    /**
     * SelectFolderActivity shows or hides this root to show or hide the header.
     */
    public final LinearLayout value;

    public Wrapper(int kind, LinearLayout value) {
        this.kind = kind;
        this.value = value;
    }
}
