/*
 * Drives fling scrolling of AdvancedEditText through fields it shares with that class: a fling
 * starts the editor's scroller within the text layout's bounds, and the next touch-down stops a
 * fling still running.
 */
package widgetsupport;

import android.text.Layout;
import android.view.GestureDetector;
import android.view.MotionEvent;

import ru.quavilio.texteditor.widget.AdvancedEditText;

/** Fling-to-scroll for AdvancedEditText: a fling starts its Scroller, a touch stops it. */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final AdvancedEditText editText;

    public GestureListener(AdvancedEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (!editText.scroller.isFinished()) {
            editText.scroller.abortAnimation();
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Layout layout = editText.getLayout();
        if (editText.useScroller && layout != null) {
            // The limit is how far the layout reaches past sizePoint, floored at 0: a 1500-tall
            // layout with sizePoint.y 1000 gives maxY 500, and an 800-tall one gives 0, so there
            // is no vertical fling. The velocities are negated because the scroll offset moves
            // opposite to the finger.
            int maxX = Math.max(0, layout.getWidth() - editText.sizePoint.x);
            int maxY = Math.max(0, layout.getHeight() - editText.sizePoint.y);
            editText.scroller.fling(editText.getScrollX(), editText.getScrollY(), (int) -velocityX, (int) -velocityY, 0, maxX, 0, maxY);
            editText.postInvalidate();
        }
        return true;
    }
}
