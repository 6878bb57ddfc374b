/*
 * Adapts the select-folder toolbar's callbacks to the activity: navigation finishes it, and every
 * query event hands text to the adapter.
 */
package browser;

import ru.quavilio.texteditor.activity.SelectFolderActivity;
import widgetsupport.ActionListener;
import widgetsupport.SearchListener;

/** SelectFolderActivity's toolbar: the back arrow closes the screen; the query filters the folders. */
public final class ToolbarCallback implements ActionListener, SearchListener {
    private final SelectFolderActivity activity;

    public ToolbarCallback(SelectFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationClick() {
        activity.finish();
    }

    @Override
    public void onQueryChanged(String query) {
        activity.adapter.setQuery(query);
    }

    @Override
    public void onQueryCleared() {
        // Clearing the query and closing the search both pass the same empty string, so the two
        // paths leave the adapter's query in one state.
        activity.adapter.setQuery("");
    }

    @Override
    public void onSearchClosed() {
        activity.adapter.setQuery("");
    }
}
