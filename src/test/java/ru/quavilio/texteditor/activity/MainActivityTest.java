/*
 * Runs MainActivity end to end under Robolectric. setUp grants storage access, marks onboarding as
 * seen, and prepares a cache folder that helpers fill with UTF-8 files. Helpers start the activity
 * from an intent, poll the main looper until a condition holds, read the editor, title and message
 * views, and answer activities started for a result through the activity's shadow. The tests share
 * the static AppSettings, so each test sets the fields it relies on, such as newFileEncoding or
 * undoHistorySize, before starting the activity.
 */
package ru.quavilio.texteditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import permissions.PermissionUtils;
import ru.quavilio.texteditor.R;
import settings.AppSettings;
import util.ExternalStorage;

/** The editor's jobs through the real MainActivity: open, edit and save, save as, autosave, undo, the unsaved-changes dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Storage access (all-files access from API 30) is granted; onboarding was seen.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // With this flag true, a launch starts onboarding, as OnboardingActivityTest shows.
        AppSettings.isFirstLaunch = false;
        dir = new File(app.getCacheDir(), "docs");
        dir.mkdirs();
    }

    private File write(String name, String text) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Polls for up to 500 rounds of 10 ms, about 5 s, pumping the main looper so posted work
        // runs. It then asserts, so a timeout fails the test instead of passing quietly.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private MainActivity open(File file) throws Exception {
        // Opening goes through a VIEW intent with a file URI. The wait ends once the loading panel
        // is GONE.
        MainActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
        waitFor(() -> loaded(activity));
        return activity;
    }

    private static boolean loaded(MainActivity activity) {
        return activity.findViewById(R.id.loading_panel).getVisibility() == View.GONE;
    }

    private static String text(MainActivity activity) {
        return ((EditText) activity.findViewById(R.id.editor)).getText().toString();
    }

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private static String message(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Appending to the EditText's text is how the tests type. They rely on it to mark the title
     * with * and to fill the undo history.
     */
    private static void type(MainActivity activity, String more) {
        ((EditText) activity.findViewById(R.id.editor)).append(more);
    }

    private static void toolbarButton(MainActivity activity, String tag) {
        activity.findViewById(R.id.toolbar).findViewWithTag(tag).performClick();
    }

    /** Opens the main menu with its toolbar button and picks the item. */
    private static void menu(MainActivity activity, int itemId) {
        toolbarButton(activity, "TOOLBAR_BUTTON_MENU");
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not clicked. Its listener is called with the item, which works only while
        // the menu contains that id.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    private static void answer(MainActivity activity, Intent expected, Intent data) {
        // Takes the next activity started for a result, checks that it is the expected screen, and
        // replies RESULT_OK with the data, as if that screen had finished.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(expected.getComponent(), started.intent.getComponent());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void viewIntentAndOpenMenuShowFileTextAndTitle() throws Exception {
        File notes = write("notes.txt", "hello\nworld");
        MainActivity activity = open(notes);
        assertEquals("hello\nworld", text(activity));
        assertEquals("notes.txt", title(activity));
        // recentPaths puts the most recently opened file first.
        assertEquals(notes.getAbsolutePath(), AppSettings.recentPaths.get(0));

        // Open from the menu: OpenActivity answers with a path.
        File other = write("other.txt", "second");
        menu(activity, R.id.menu_open);
        // EXTRA_FILE_PATH is the key under which MainActivity receives the chosen path.
        answer(activity, new Intent(activity, OpenActivity.class), new Intent().putExtra("EXTRA_FILE_PATH", other.getAbsolutePath()));
        waitFor(() -> text(activity).equals("second"));
        assertEquals("other.txt", title(activity));
        assertEquals(other.getAbsolutePath(), AppSettings.recentPaths.get(0));
    }

    @Test
    public void editThenSaveKeepsTheFilesLineEndings() throws Exception {
        AppSettings.newFileEncoding = "UTF-16"; // only for files that a save creates
        // The file has CRLF endings. The editor shows them as \n, and the save writes \r\n back,
        // so the file becomes "a\r\nb!".
        File file = write("crlf.txt", "a\r\nb");
        MainActivity activity = open(file);
        assertEquals("a\nb", text(activity));
        type(activity, "!");
        assertEquals("crlf.txt *", title(activity));

        menu(activity, R.id.menu_save);
        // The save completes out of view, and the * leaving the title marks its end.
        waitFor(() -> title(activity).equals("crlf.txt"));
        assertEquals("a\r\nb!", read(file));
        assertEquals(app.getString(R.string.file_saved), message(activity));
    }

    @Test
    public void saveAsWritesIntoTheChosenFolder() throws Exception {
        AppSettings.newFileEncoding = "UTF-16";
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        assertEquals("?", title(activity));
        type(activity, "draft");

        // The real SaveAsActivity: the save button asks for the name, OK answers with the path.
        menu(activity, R.id.menu_save_as);
        // The request is replayed into a real SaveAsActivity, and that activity's result code and
        // intent are handed back to MainActivity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        SaveAsActivity save = Robolectric.buildActivity(SaveAsActivity.class, started.intent).setup().get();
        save.findViewById(R.id.toolbar).findViewWithTag("TOOLBAR_BUTTON_SAVE").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText("shopping.txt");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(save.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(save).getResultCode(), shadowOf(save).getResultIntent());
        // With no folder browsed, the file is expected in ExternalStorage.root.
        File target = new File(ExternalStorage.root, "shopping.txt");
        waitFor(() -> target.exists() && title(activity).equals("shopping.txt"));
        assertEquals("draft", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_16));
        // The encoding is stored under the file's name, which lets the later open decode the
        // UTF-16 bytes.
        assertEquals("UTF-16", AppSettings.fileEncodings.get("shopping.txt"));

        // Opened again, the file is read with the encoding kept for it.
        assertEquals("draft", text(open(target)));
    }

    @Test
    public void unnamedTextIsKeptOnPauseAndRestoredOnNextStart() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        type(first.get(), "unsaved words");
        // Pausing with unnamed text stores it as the temp text and reports that in the message
        // view.
        first.pause();
        assertEquals(app.getString(R.string.snackbar_temp_file_saved), message(first.get()));
        // The first activity is destroyed, so the second start can only get the text from what was
        // stored.
        first.stop().destroy();

        MainActivity second = start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> loaded(second) && text(second).equals("unsaved words"));
        // An extra idle lets a posted title update run before the title is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("? *", title(second));
        // The restore does not wipe the stored text (the reset for an empty start is skipped).
        assertEquals("unsaved words", PermissionUtils.readTempText(app));
    }

    @Test
    public void undoAndRedoWithinTheHistorySize() throws Exception {
        // With a history size of 2, typing a, b, c keeps two steps. Undo goes from abc to ab and
        // then to a, and the third press finds no entry and leaves a.
        AppSettings.undoHistorySize = 2;
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        type(activity, "a");
        type(activity, "b");
        type(activity, "c");

        for (int i = 0; i < 3; i++) {
            toolbarButton(activity, "TOOLBAR_BUTTON_UNDO");
        }
        // Only the last two changes are kept.
        assertEquals("a", text(activity));
        toolbarButton(activity, "TOOLBAR_BUTTON_REDO");
        assertEquals("ab", text(activity));
        toolbarButton(activity, "TOOLBAR_BUTTON_REDO");
        // Only two redo steps exist, so this extra press leaves abc unchanged.
        toolbarButton(activity, "TOOLBAR_BUTTON_REDO");
        assertEquals("abc", text(activity));
    }

    @Test
    public void unsavedChangesDialogCancelsOrDiscards() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity activity = controller.get();
        type(activity, "scratch");

        // Back with unsaved text opens the dialog instead of finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel only closes the dialog; the activity stays open.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_discard).performClick();
        assertTrue(activity.isFinishing());
        // Dropped text is not kept for the next start.
        controller.pause();
        // An empty string, not null, shows that the stored text was overwritten rather than never
        // written.
        assertEquals("", PermissionUtils.readTempText(app));
    }

    @Test
    public void unsavedChangesDialogSavesThenGoesOn() throws Exception {
        File file = write("keep.txt", "one");
        MainActivity activity = open(file);
        type(activity, " two");

        activity.getOnBackPressedDispatcher().onBackPressed();
        // The test waits for finishing and then expects the file to be written already.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        waitFor(activity::isFinishing);
        assertEquals("one two", read(file));
    }

    @Test
    public void missingOrInvalidFileGivesItsMessage() throws Exception {
        // A VIEW intent for a missing file leaves an empty, unnamed document and shows the
        // unknown-open error.
        MainActivity missing = open(new File(dir, "gone.txt"));
        assertEquals(app.getString(R.string.error_open_unknown), message(missing));
        assertEquals("?", title(missing));
        assertEquals("", text(missing));

        // A web URI is not a file the editor opens, so it gets the invalid-file message.
        MainActivity invalid = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/a.txt")));
        assertEquals(app.getString(R.string.snackbar_file_invalid), message(invalid));
    }
}
