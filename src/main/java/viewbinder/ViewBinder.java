package viewbinder;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

/** View lookup for the hand-written bindings (and the path-list helpers OpenRecentActivity calls). */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** The descendant of rootView with this id, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // Only the children of rootView and their descendants are searched; rootView itself never
        // matches.
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Same as {@link #findChildViewById}. */
    public static <T extends View> T findChildView(View rootView, int id) {
        // Both names lead to the same lookup.
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** A new, empty, modifiable list of paths. */
    public static ArrayList<String> createPathList() {
        // Declared as ArrayList so callers can add to it.
        return new ArrayList<>();
    }

    /** The paths as a list the loader can keep (a copy, so later changes to the source do not show). */
    public static List<String> toPaths(List<String> paths) {
        // The copy is made here; changes to either list afterwards do not affect the other.
        return new ArrayList<>(paths);
    }
}
