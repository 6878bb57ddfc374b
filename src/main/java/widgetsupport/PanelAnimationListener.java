/*
 * Sets an InfoPanel's final visibility when its show or hide animation ends, so a hiding panel
 * stays on screen until the animation is over.
 */
package widgetsupport;

import android.view.View;
import android.view.animation.Animation;

import ru.quavilio.texteditor.widget.InfoPanel;

/** InfoPanel animations: 1 show (visible at the end), 0 hide (gone at the end). */
public final class PanelAnimationListener implements Animation.AnimationListener {
    private final InfoPanel panel;
    private final int index;

    public PanelAnimationListener(InfoPanel panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Any index other than 1 hides the panel.
        panel.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
