package adapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * What a file list shows: names containing the search query (ignoring case), and, when extensions
 * is not empty, only files with one of those extensions ("txt" or ".txt", any case). Folders pass
 * the extension test.
 */
public final class FilterModel {
    public final ArrayList<String> extensions = new ArrayList<>();

    public String query = "";

    public boolean accepts(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        // The query is lowered on every call, so callers may set it in any case. An empty query
        // matches every name.
        if (query.length() > 0 && !name.contains(query.toLowerCase(Locale.ROOT))) {
            return false;
        }
        if (extensions.isEmpty() || file.isDirectory()) {
            return true;
        }
        // Only the text after the last dot counts. For example, "Notes.Backup.TXT" is lowered and
        // gives "txt".
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1);
        for (String allowed : extensions) {
            String normalized = allowed.toLowerCase(Locale.ROOT);
            // One leading dot is dropped, so ".txt" and "txt" match alike.
            if (normalized.startsWith(".")) {
                normalized = normalized.substring(1);
            }
            if (normalized.equals(extension)) {
                return true;
            }
        }
        return false;
    }
}
