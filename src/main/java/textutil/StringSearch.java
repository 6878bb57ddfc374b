package textutil;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.indexOf(string, startIndex, ignoreCase) as called from Java (mask = defaulted arguments). */
public final class StringSearch {
    private StringSearch() {
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        // The mask is not read: startIndex and ignoreCase are always passed exactly as given.
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
