package collect;

import java.util.Arrays;
import java.util.List;

/** Array-to-list helper. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A fixed-size list view of the array. */
    public static List<String> asList(String[] array) {
        // Writes go through to the array; add or remove throws UnsupportedOperationException.
        return Arrays.asList(array);
    }
}
