/*
 * Routes the open-recent screen's two toolbar buttons by the index fixed at construction; any
 * other index does nothing.
 */
package browser;

import android.view.View;

import ru.quavilio.texteditor.activity.OpenRecentActivity;
import settings.AppSettings;

/** OpenRecentActivity's toolbar buttons: 0 opens the search row; 1 clears the recent list. */
public final class RecentClickListener implements View.OnClickListener {
    private final OpenRecentActivity activity;
    private final int index;

    public RecentClickListener(OpenRecentActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                activity.openSearch();
                break;
            case 1:
                // Clear, save and reload run in this order, so the stored list is already empty
                // and saved by the time loadContent runs.
                AppSettings.recentPaths.clear();
                AppSettings.save();
                activity.loadContent();
                break;
            default:
                break;
        }
    }
}
