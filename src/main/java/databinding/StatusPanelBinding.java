package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.quavilio.texteditor.R;

/** Views of layout/status_panel as the settings screen includes it (panel_status). */
public final class StatusPanelBinding {
    public final View root;
    public final TextView message;

    private StatusPanelBinding(View root, TextView message) {
        this.root = root;
        this.message = message;
    }

    public static StatusPanelBinding bind(View root) {
        TextView message = ViewBindings.findChildViewById(root, R.id.message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.message)));
        }
        return new StatusPanelBinding(root, message);
    }
}
