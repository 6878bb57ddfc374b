package mainscreen;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.MainActivity;

/**
 * MainActivity's callbacks: 0 all-files access explained and agreed to, 1 storage access refused,
 * 2 the last session's temp text has been loaded.
 */
public final class LoadCallback implements Runnable {
    public final MainActivity activity;
    public final int index;

    public LoadCallback(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 0: {
                // Agreed: the system's all-files access screen is shown, and on return the waiting
                // action runs if access was given.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
                // The list holds the launcher so that the result lambda can reach it; register has
                // not returned yet when the lambda is created.
                List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>();
                launcher.add(activity.getActivityResultRegistry().register("all_files_access",
                        new ActivityResultContracts.StartActivityForResult(), result -> {
                            // The launcher is unregistered on its first result, so the same key
                            // can be registered again on the next request.
                            launcher.get(0).unregister();
                            activity.runPendingPermissionAction();
                        }));
                launcher.get(0).launch(intent);
                break;
            }
            case 1:
                // Refused: the action waiting for the permission is dropped and never runs later.
                activity.setPendingPermissionAction(null);
                activity.binding.infoPanel.showMessageRes(R.string.permission_required);
                break;
            case 2:
                // The restored text is an unnamed document with unsaved changes.
                activity.setLoadingLastFile(false);
                activity.setHasFile(true);
                activity.setTextSaved(false);
                activity.updateTitle();
                break;
            default:
                break;
        }
    }
}
