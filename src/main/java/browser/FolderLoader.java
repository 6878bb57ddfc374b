package browser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Lists a folder, folders first, then by name ignoring case. Mode 0: folders and files; mode 1:
 * folders only. An unreadable folder gives an empty list.
 */
public final class FolderLoader implements Function0<List<File>> {
    private final File folder;
    private final int mode;

    public FolderLoader(File folder, int mode) {
        this.folder = folder;
        this.mode = mode;
    }

    @Override
    public List<File> invoke() {
        ArrayList<File> result = new ArrayList<>();
        // listFiles gives null for an unreadable folder or a non-folder; the result then stays
        // empty.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                // Any mode other than 0 keeps folders only, not just mode 1.
                if (mode == 0 || f.isDirectory()) {
                    result.add(f);
                }
            }
        }
        // Folders come before files; names then compare ignoring case, so "apple" precedes
        // "Banana", which plain compareTo would put first.
        Collections.sort(result, (a, b) -> {
            if (a.isDirectory() != b.isDirectory()) {
                return a.isDirectory() ? -1 : 1;
            }
            return a.getName().compareToIgnoreCase(b.getName());
        });
        return result;
    }
}
