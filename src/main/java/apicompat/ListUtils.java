package apicompat;

import java.util.List;

/** List.getFirst() for API levels and JDKs that lack it. */
public final class ListUtils {
    /**
     * An empty list throws IndexOutOfBoundsException rather than returning null.
     */
    public static Object getFirst(List list) {
        return list.get(0);
    }
}
