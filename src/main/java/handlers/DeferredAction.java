package handlers;

import android.content.Intent;

import ru.quavilio.texteditor.activity.OpenActivity;
import ru.quavilio.texteditor.activity.SelectFileActivity;
import ru.quavilio.texteditor.activity.SelectFolderActivity;
import ru.quavilio.texteditor.activity.SettingsActivity;

/**
 * The pickers the settings screen opens once storage access is given: 0 the home
 * page file, 1 a font file, 2 the home folder, 3 a background image. Each result comes back to the
 * launcher's ActivityResultHandler.
 */
public final class DeferredAction implements Runnable {
    public final SettingsActivity activity;
    public final int index;

    public DeferredAction(SettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        // These indices are not ActivityResultHandler's: a font file is 1 here but 4 there.
        switch (index) {
            case 0:
                activity.pickFileLauncher.launch(new Intent(activity, OpenActivity.class).putExtra("EXTRA_IS_HOME_PAGE", true));
                break;
            case 1:
                activity.pickFontLauncher.launch(new Intent(activity, SelectFileActivity.class)
                        .putExtra("EXTRA_FILE_FILTER", new String[] {"ttf", "otf"}));
                break;
            case 2:
                activity.pickFolderLauncher.launch(new Intent(activity, SelectFolderActivity.class));
                break;
            case 3:
                activity.pickImageLauncher.launch(new Intent(activity, SelectFileActivity.class)
                        .putExtra("EXTRA_FILE_FILTER", new String[] {"png", "jpg", "jpeg", "webp", "bmp", "gif"}));
                break;
            // An unknown index opens nothing.
            default:
                break;
        }
    }
}
