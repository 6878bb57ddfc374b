package handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import util.UiUtils;

import java.io.File;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import layouts.MiscGroupBinding;
import ru.quavilio.texteditor.activity.SettingsActivity;
import settings.AppSettings;

/**
 * The results of the settings screen's launchers, one index per launcher: 0 the home page file,
 * 1 the storage permission request, 2 the home folder, 3 a background image, 4 a font file, 5 the return
 * from the system's all-files access screen. Raw, because launcher 1 hands in a Boolean and the others
 * an ActivityResult.
 */
@SuppressWarnings("rawtypes")
public final class ActivityResultHandler implements ActivityResultCallback {
    public final SettingsActivity activity;
    public final int index;

    public ActivityResultHandler(SettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onActivityResult(Object result) {
        // Launchers 1 and 5 bring no path; both only call runPendingStorageAction, and the result
        // itself is never read.
        if (index == 1 || index == 5) {
            activity.runPendingStorageAction();
            return;
        }
        // The cast holds only for launchers other than 1, which hands in a Boolean; that is why 1
        // returns above.
        String path = SettingsActivity.getFilePathFromResult((ActivityResult) result);
        // A null path leaves every setting and view unchanged.
        if (path == null) {
            return;
        }
        MiscGroupBinding misc = activity.binding.miscGroup;
        switch (index) {
            case 0:
                // The home page is on: the home folder row is disabled, as the two exclude each other.
                AppSettings.homePagePath = path;
                // The in-memory field and the preference are written together, so later reads of
                // either agree.
                AppSettings.putString(AppSettings.prefs, "home_page_path", path);
                AppSettings.useHomePage = true;
                AppSettings.putBoolean(AppSettings.prefs, "use_home_page", true);
                misc.homePageToggle.setSelected(true);
                misc.homePageLabel.setText(path);
                UiUtils.setRowEnabled(misc.homeFolderRow, false);
                break;
            // Mirror of case 0: the home folder turns on and the home page row is disabled.
            case 2:
                AppSettings.homeFolderPath = path;
                AppSettings.putString(AppSettings.prefs, "home_folder_path", path);
                AppSettings.useHomeFolder = true;
                AppSettings.putBoolean(AppSettings.prefs, "use_home_folder", true);
                misc.homeFolderToggle.setSelected(true);
                misc.homeFolderLabel.setText(path);
                UiUtils.setRowEnabled(misc.homePageRow, false);
                break;
            case 3:
            case 4: {
                // The file is copied into app storage off the main thread, behind the status panel.
                SettingsActivity.showStatusMessage(activity);
                // 3 copies to the background file, 4 to the custom font file; an existing file
                // there is overwritten.
                File target = index == 3 ? UiUtils.customBackgroundFile(activity) : CopyFileTask.customFontFile(activity);
                // The copy runs on the IO dispatcher; CopyFileTask hides the status panel again
                // once it ends, whether or not it worked.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new CopyFileTask(activity, index, new File(path), target));
                break;
            }
            default:
                break;
        }
    }
}
