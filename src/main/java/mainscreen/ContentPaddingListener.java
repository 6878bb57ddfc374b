package mainscreen;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ru.quavilio.texteditor.activity.MainActivity;

/**
 * Keeps MainActivity's editor clear of the navigation bar, display cutout and keyboard: its left,
 * right and bottom margins are the layout's own plus the insets (recomputed each time, never summed).
 */
public final class ContentPaddingListener implements OnApplyWindowInsetsListener {
    public final int leftMargin;
    public final int rightMargin;
    public final MainActivity activity;
    public final int bottomMargin;

    public ContentPaddingListener(int leftMargin, int rightMargin, MainActivity activity, int bottomMargin) {
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.activity = activity;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Nav bar, keyboard and cutout are asked for as one union, so each side takes the largest
        // of them. For example, a 48px nav bar under a 300px keyboard gives a bottom of 300, not
        // 348.
        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars()
                | WindowInsetsCompat.Type.ime() | WindowInsetsCompat.Type.displayCutout());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // Each margin is built from the stored layout values, not the current ones, so repeated
        // inset passes do not pile up.
        params.leftMargin = leftMargin + systemInsets.left;
        params.rightMargin = rightMargin + systemInsets.right;
        params.bottomMargin = bottomMargin + systemInsets.bottom;
        v.setLayoutParams(params);
        // The insets are returned unconsumed.
        return insets;
    }
}
