package ru.quavilio.texteditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.quavilio.texteditor.R;
import settings.AppSettings;
import util.ExternalStorage;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserScreensTest {

    /**
     * Creates a file or folder under ExternalStorage.root. The assert fails if it already exists,
     * since createNewFile and mkdirs then return false.
     */
    private static File make(String path, boolean folder) throws Exception {
        File f = new File(ExternalStorage.root, path);
        f.getParentFile().mkdirs();
        assertTrue(folder ? f.mkdirs() : f.createNewFile());
        return f;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list row showing this name, waiting for the folder to load on the IO dispatcher. */
    private static View row(Activity screen, int listId, String name) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        // Polls up to 300 rounds, 10 ms apart. Only rows already laid out are searched, so a name
        // scrolled off screen is never found.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                if (name.equals(((TextView) row.findViewById(R.id.tv_file_name)).getText().toString())) {
                    return row;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no row " + name);
    }

    private static String message(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_content)).getText().toString();
    }

    private static String resultPath(Activity screen) {
        // A path counts as returned only once the screen finishes with RESULT_OK.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getStringExtra("EXTRA_FILE_PATH");
    }

    @Test
    public void openGreetsTheHomePagePickAndReturnsAFileFromASubfolder() throws Exception {
        File file = make("docs/a.txt", false);
        // The home-page flag makes the screen greet with the welcome message.
        OpenActivity open = start(OpenActivity.class, new Intent().putExtra("EXTRA_IS_HOME_PAGE", true));
        assertEquals(open.getString(R.string.welcome_msg), message(open));
        // Tapping a folder row enters it. Tapping a file row returns its absolute path.
        row(open, R.id.rv_files, "docs").performClick();
        row(open, R.id.rv_files, "a.txt").performClick();
        assertEquals(file.getAbsolutePath(), resultPath(open));
    }

    @Test
    public void selectFolderGoesUpOnBackAndReturnsTheOpenFolder() throws Exception {
        File music = make("music", true);
        SelectFolderActivity select = start(SelectFolderActivity.class, new Intent());
        row(select, R.id.rv_folders, "music").performClick();
        // Back goes up one folder instead of closing the screen.
        select.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(ExternalStorage.root, select.currentFolder);
        row(select, R.id.rv_folders, "music").performClick();
        // The "no subfolders" header appears only after the empty folder has loaded, so it is
        // polled.
        View noSubfolders = select.findViewById(R.id.select_folder_header);
        for (int i = 0; i < 300 && noSubfolders.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, noSubfolders.getVisibility());
        select.findViewById(R.id.btn_select).performClick();
        assertEquals(music.getAbsolutePath(), resultPath(select));
    }

    @Test
    public void saveAsNumbersATakenName() throws Exception {
        make("notes.txt", false);
        SaveAsActivity save = start(SaveAsActivity.class, new Intent().putExtra("EXTRA_FILENAME", "notes.txt"));
        // Waits until the folder is listed, so the save below sees notes.txt as taken.
        row(save, R.id.rv_files, "notes.txt");
        View saveButton = save.getWindow().getDecorView().findViewWithTag("TOOLBAR_BUTTON_SAVE");
        // An emptied name field is refused and nothing is returned.
        saveButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_file_name);
        // The name dialog starts with the name passed in EXTRA_FILENAME.
        assertEquals("notes.txt", name.getText().toString());
        name.setText("");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(save.getString(R.string.file_not_saved), message(save));
        assertFalse(save.isFinishing());
        // The name of an existing file is numbered.
        saveButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText("notes.txt");
        dialog.findViewById(R.id.btn_ok).performClick();
        // A taken notes.txt becomes notes (1).txt, with the number placed before the extension.
        assertEquals(new File(ExternalStorage.root, "notes (1).txt").getAbsolutePath(), resultPath(save));
    }

    @Test
    public void openRecentPrunesAStaleEntryAndReturnsALiveOne() throws Exception {
        File kept = make("recent/kept.txt", false);
        String gone = new File(ExternalStorage.root, "gone.txt").getAbsolutePath();
        // recentPaths is a class field, so it is cleared before being filled.
        AppSettings.recentPaths.clear();
        AppSettings.recentPaths.add(gone);
        AppSettings.recentPaths.add(kept.getAbsolutePath());
        OpenRecentActivity recent = start(OpenRecentActivity.class, new Intent());
        // Tapping an entry whose file is gone drops it from the list and from the stored
        // preferences, and shows a message instead of returning.
        row(recent, R.id.rv_files, "gone.txt").performClick();
        assertFalse(AppSettings.recentPaths.contains(gone));
        assertFalse(AppSettings.prefs.getAll().toString().contains("gone.txt"));
        assertEquals(recent.getString(R.string.recent_file_deleted), message(recent));
        row(recent, R.id.rv_files, "kept.txt").performClick();
        assertEquals(kept.getAbsolutePath(), resultPath(recent));
    }

    @Test
    public void selectFileShowsOnlyFilteredExtensionsAndSearchNarrowsTheList() throws Exception {
        make("filter/a.txt", false);
        make("filter/b.png", false);
        SelectFileActivity pick = start(SelectFileActivity.class,
                new Intent().putExtra("EXTRA_FILE_FILTER", new String[]{"txt"}));
        row(pick, R.id.rv_files, "filter").performClick();
        assertNotNull(row(pick, R.id.rv_files, "a.txt"));
        RecyclerView list = pick.findViewById(R.id.rv_files);
        // b.png is filtered out, which leaves one item.
        assertEquals(1, list.getAdapter().getItemCount());

        pick.getWindow().getDecorView().findViewWithTag("TOOLBAR_BUTTON_SEARCH").performClick();
        ((EditText) pick.findViewById(R.id.et_input)).setText("zzz");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, pick.findViewById(R.id.tv_empty).getVisibility());
        // Back closes the search and restores the full filtered list.
        pick.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
