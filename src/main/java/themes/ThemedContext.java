package themes;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context with a theme overlay (style resource) on top of the given context's theme. */
public final class ThemedContext extends ContextThemeWrapper {
    /**
     * Resources and inflation through this context see themeResId applied over the base theme.
     */
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
