package undo;

import java.util.LinkedList;

/**
 * The undo history: entries before position can be undone, entries from position on can be redone.
 * maxSize caps the number of entries; a negative maxSize means no cap.
 */
public final class EditHistory {
    public int position;
    public int maxSize = -1;
    public final LinkedList<EditItem> entries = new LinkedList<>();

    /** Records a new change; any redoable entries after the current position are dropped. */
    public void add(EditItem item) {
        // Redo entries go first: at position 2 of 4 entries, the last two are removed.
        while (entries.size() > position) {
            entries.removeLast();
        }
        entries.add(item);
        position++;
        if (maxSize >= 0) {
            trim();
        }
    }

    /** Drops the oldest entries beyond maxSize. */
    public void trim() {
        // With maxSize 3 and 5 entries at position 5, the two oldest go and position becomes 3.
        while (entries.size() > maxSize) {
            entries.removeFirst();
            position--;
        }
        // Holds position at 0 when more entries were dropped than lay before it.
        if (position < 0) {
            position = 0;
        }
    }

    /** The change to undo, stepping back, or null at the start of the history. */
    public EditItem getPrevious() {
        if (position == 0) {
            return null;
        }
        position--;
        return entries.get(position);
    }

    /** The change to redo, stepping forward, or null at the end of the history. */
    public EditItem getNext() {
        if (position >= entries.size()) {
            return null;
        }
        // Returns the entry at position and then advances, so undo then redo yields the same item.
        return entries.get(position++);
    }
}
