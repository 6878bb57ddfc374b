package undo;

/** One text change: at start, the text before was replaced by the text after. */
public final class EditItem {
    /**
     * Offset at the time of the change; later edits do not adjust it.
     */
    public final int start;
    public final CharSequence before;
    public final CharSequence after;

    public EditItem(int start, CharSequence before, CharSequence after) {
        this.start = start;
        this.before = before;
        this.after = after;
    }
}
