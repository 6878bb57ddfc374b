/*
 * Click handler for the select-folder screen's views, chosen by index; only index 2 acts, and
 * other values do nothing.
 */
package browser;

import android.view.View;

import bindings.SelectFolderBinding;
import ru.quavilio.texteditor.activity.SelectFolderActivity;

/** SelectFolderActivity's views: 2 the up bar closes the search and goes up a folder. */
public final class ViewClickListener implements View.OnClickListener {
    private final int index;
    private final SelectFolderBinding binding;
    private final SelectFolderActivity activity;

    public ViewClickListener(int index, SelectFolderBinding binding, SelectFolderActivity activity) {
        this.index = index;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (index == 2) {
            // The search row is shut before navigateUp(false) runs, so the move up a folder
            // happens with no search open.
            binding.toolbar.closeSearch();
            activity.navigateUp(false);
        }
    }
}
