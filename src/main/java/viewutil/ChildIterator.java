/*
 * Walks a ViewGroup's children from a start index. The child count is read on each hasNext, so
 * children added or removed during the walk change what is returned.
 */
package viewutil;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates over the children of a ViewGroup, in order. */
public final class ChildIterator implements Iterator<View> {
    private final ViewGroup group;
    private int position;

    /**
     * A start of 0 visits every child.
     */
    public ChildIterator(int start, ViewGroup group) {
        this.position = start;
        this.group = group;
    }

    @Override
    public boolean hasNext() {
        return position < group.getChildCount();
    }

    @Override
    public View next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return group.getChildAt(position++);
    }
}
