/*
 * Orders files by mode. Any mode other than 3 falls back to File's own path order.
 */
package sorting;

import java.io.File;
import java.util.Comparator;

/** Orders files for a list; mode 3 sorts by name, ignoring case. */
public final class FileComparator implements Comparator<File> {
    public final int mode;

    public FileComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(File a, File b) {
        switch (mode) {
            case 3:
                int byName = a.getName().compareToIgnoreCase(b.getName());
                // Names equal when case is ignored are then ordered by exact name, so "A.txt"
                // sorts before "a.txt".
                return byName != 0 ? byName : a.getName().compareTo(b.getName());
            default:
                return a.compareTo(b);
        }
    }
}
