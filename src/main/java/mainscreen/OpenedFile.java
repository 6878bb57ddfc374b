package mainscreen;

import android.net.Uri;

/**
 * The document open in MainActivity: its file path ("" for an unnamed or content-URI document), its
 * display name ("" when unnamed) and its content URI (null unless opened from one).
 */
public final class OpenedFile {
    public String path;
    public String name;
    public Uri uri;

    /** The argument is the kind of holder; MainActivity only ever makes kind 2, the opened document. */
    public OpenedFile(int kind) {
        // uri stays null, and the kind is not stored.
        path = "";
        name = "";
    }
}
