package mainscreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import ru.quavilio.texteditor.activity.MainActivity;

/**
 * Results of MainActivity's launchers: 0 save as (a path to save to), 1 home folder and 3 open /
 * open recent (a path to open), 2 system picker (a URI to open), 4 storage permission request.
 */
public final class ResultCallback<O> implements ActivityResultCallback<O> {
    public final MainActivity activity;
    public final int index;

    public ResultCallback(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onActivityResult(O result) {
        switch (index) {
            case 0: {
                String path = getFilePath(result);
                if (path == null) {
                    // Save as was left: what waited for the save does not run.
                    activity.setPendingAction(null);
                    return;
                }
                OpenedFile file = activity.getOpenedFile();
                // The document takes the chosen path before saving. The URI is cleared, so it is
                // now a plain file and writable.
                file.path = path;
                file.name = new File(path).getName();
                file.uri = null;
                activity.setReadOnly(false);
                activity.saveFile(path);
                break;
            }
            case 1:
            case 3: {
                String path = getFilePath(result);
                if (path != null) {
                    FileSource source = new FileSource(null, new File(path).getName(), path);
                    // Opening needs storage access, and goes through the unsaved-changes dialog
                    // first.
                    activity.runWithStoragePermission(new OpenFileRunnable(activity, source, false));
                }
                break;
            }
            case 2:
                if (result != null) {
                    // The picker result is a Uri, or null when nothing was picked.
                    activity.openUri((Uri) result);
                }
                break;
            case 4:
                // The grant result is not read here.
                activity.runPendingPermissionAction();
                break;
            default:
                break;
        }
    }

    /** The EXTRA_FILE_PATH of an OK result, else null. */
    private static String getFilePath(Object result) {
        // This is only for launchers whose result is an ActivityResult (0, 1, 3). A cancelled or
        // data-less result gives null.
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        if (activityResult.getResultCode() != Activity.RESULT_OK || data == null) {
            return null;
        }
        // This is also null when the extra is absent.
        return data.getStringExtra("EXTRA_FILE_PATH");
    }
}
