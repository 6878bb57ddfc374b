package tasks;

import android.view.View;

import ru.quavilio.texteditor.widget.AdvancedEditText;
import ru.quavilio.texteditor.widget.InfoPanel;

/**
 * Work posted to a view: 2 AdvancedEditText, once attached, takes the settings (its onPreDraw runs
 * before every frame: TextView registers it at the first measure, and the override never
 * unregisters); 3 InfoPanel, hide it with its animation.
 */
public final class ViewRunnable implements Runnable {
    private final int index;
    private final View view;

    public ViewRunnable(int index, View view) {
        this.index = index;
        this.view = view;
    }

    @Override
    public void run() {
        // Every index other than 2 takes the InfoPanel branch, so the view must be an InfoPanel
        // there.
        if (index == 2) {
            ((AdvancedEditText) view).init();
        } else {
            InfoPanel panel = (InfoPanel) view;
            // Clearing first stops a running animation, so the hide starts at once instead of
            // queuing behind it.
            panel.clearAnimation();
            panel.startAnimation(panel.hideAnimation);
        }
    }
}
