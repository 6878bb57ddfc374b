package handlers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import ru.quavilio.texteditor.activity.SettingsActivity;

/**
 * The two answers to the all-files access explanation (API 30+): 0 agreed, so the system's access
 * screen opens, and its return (launcher 5) runs the waiting action if access was given; 1 declined,
 * so the waiting action is dropped with the permission message.
 */
public final class PermissionResultListener implements Runnable {
    public final SettingsActivity activity;
    public final int index;

    public PermissionResultListener(SettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        // Index 0 opens the system's all-files access screen for this package through
        // pickDirectoryLauncher; any other index runs the pending storage action at once.
        if (index == 0) {
            activity.pickDirectoryLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            activity.runPendingStorageAction();
        }
    }
}
