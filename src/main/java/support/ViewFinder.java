package support;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View lookup for SettingsActivity's bindings. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The descendant of rootView with this id, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // Only the children of rootView and their descendants are searched; rootView itself never
        // matches.
        return ViewBindings.findChildViewById(rootView, id);
    }
}
