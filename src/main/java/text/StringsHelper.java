package text;

import kotlin.text.StringsKt;

/** String searches with Kotlin's defaults. */
public final class StringsHelper {
    private StringsHelper() {
    }

    /**
     * Index of the first occurrence of str in text, or -1. The mask marks the arguments that take
     * their defaults: bit 2 the start index (0); bit 4 ignoreCase (false, the only value callers use).
     */
    public static int findIndex(int startIndex, int mask, CharSequence text, String str) {
        // With bit 2 set the given startIndex is ignored; bit 4 changes nothing, since ignoreCase
        // is always false.
        int from = (mask & 2) != 0 ? 0 : startIndex;
        return StringsKt.indexOf(text, str, from, false);
    }
}
