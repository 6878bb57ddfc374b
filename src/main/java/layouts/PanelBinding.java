/*
 * Wraps the status overlay's root and its message TextView. bind finds the message by id inside
 * root and fails at once if it is absent.
 */
package layouts;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.quavilio.texteditor.R;

/** Binding of layout status_panel, the loading/status overlay: its root and its message text. */
public final class PanelBinding {
    public final View root;
    public final TextView message;

    public PanelBinding(View root, TextView message) {
        this.root = root;
        this.message = message;
    }

    public static PanelBinding bind(View root) {
        TextView message = ViewBindings.findChildViewById(root, R.id.message);
        // A layout without R.id.message fails here, with the id's resource name in the exception,
        // instead of later at first use.
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.message));
        }
        return new PanelBinding(root, message);
    }
}
