/*
 * Robolectric tests drive SettingsActivity through its buttons and check that each choice shows up
 * in three places: the static AppSettings fields, the shared preferences under their string keys,
 * and the screen's own views and preview. Small helpers start the screen, click a view and then
 * drain the main looper, and read a TextView's text. await polls for results that background work
 * posts back, and storageAccess sets the app-op that decides whether all-files access counts as
 * granted. Where the expected value depends on a setting's earlier state, the test reads that
 * state before starting the screen.
 */
package ru.quavilio.texteditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.skydoves.colorpickerview.ColorPickerView;

import config.ColorScheme;
import config.FontType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import handlers.CopyFileTask;
import ru.quavilio.texteditor.R;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity start() {
        // setup() moves the activity through create, start, postCreate, resume and visible, so its
        // views are laid out and listeners are attached before any click.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Draining the main looper runs whatever the click posted, so the assertions that follow
        // see its effects rather than a queued update.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs() {
        // The same preferences object AppSettings reads and writes, so assertions check what the
        // screen really stored.
        return AppSettings.prefs;
    }

    /** Waits for work on the IO dispatcher that posts back to the main thread. */
    private static void await(BooleanSupplier done) throws Exception {
        // At most 300 rounds of 10 ms, about three seconds, and each round drains the main looper
        // so results posted back from the background get applied. The final assert fails the test
        // if the condition never became true.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Grants or refuses the all-files access that PermissionUtils checks on API 30+. */
    private static void storageAccess(boolean allowed) {
        // Registers an external storage directory with the shadow environment, then sets
        // MANAGE_EXTERNAL_STORAGE for this app's uid and package. MODE_ALLOWED grants access and
        // MODE_ERRORED refuses it.
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void toggleIsSavedAndShownInThePreview() {
        // Read before the click so the test holds whichever way the flag starts. The click must
        // invert it.
        boolean before = AppSettings.capitalizeAutomatically;
        SettingsActivity screen = start();
        click(screen, R.id.btn_capitalize);

        assertEquals(!before, AppSettings.capitalizeAutomatically);
        // The default is the old value, so a missing key makes the check fail instead of passing
        // by accident.
        assertEquals(!before, prefs().getBoolean("capitalize_automatically", before));
        assertEquals(!before, screen.findViewById(R.id.cb_capitalize).isSelected());
        // The preview's sample text follows the setting, and so does its keyboard.
        String sample = screen.getString(R.string.preview_text);
        TextView preview = screen.findViewById(R.id.sample_editor);
        // If the flag was off, the click turns it on: the sample stays as written and the
        // cap-sentences bit is set. If it was on, the sample is shown lowercased and the bit is
        // cleared.
        assertEquals(before ? sample.toLowerCase(Locale.ROOT) : sample, preview.getText().toString());
        assertEquals(!before, (preview.getInputType() & InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) != 0);
    }

    @Test
    public void colourSchemeIsAppliedSavedAndShown() throws Exception {
        SettingsActivity screen = start();
        click(screen, R.id.btn_design);
        // The scheme button is clicked only after the design section has been opened.
        click(screen, R.id.btn_theme_dracula);

        assertEquals(ColorScheme.DRACULA, AppSettings.colorScheme);
        // The scheme is stored under its enum constant name.
        assertEquals("DRACULA", prefs().getString("color_scheme", null));
        assertEquals(ColorScheme.DRACULA.panelColor, AppSettings.panelColor);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_theme_dracula_check).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.iv_theme_classic_check).getVisibility());
        // The preview's panel and editor, and the screen's own toolbar, take the scheme's colours.
        ImageView panel = screen.findViewById(R.id.iv_preview_7);
        // The preview panel is polled instead of checked at once, because its colour is applied
        // only after background work posts back.
        await(() -> panel.getDrawable() instanceof ColorDrawable
                && ((ColorDrawable) panel.getDrawable()).getColor() == ColorScheme.DRACULA.panelColor);
        // The toolbar's first child carries its background colour, and it must match the scheme's
        // panel colour.
        assertEquals(ColorScheme.DRACULA.panelColor,
                ((ColorDrawable) screen.binding.toolbar.getChildAt(0).getBackground()).getColor());
        assertEquals(ColorScheme.DRACULA.textColor,
                ((TextView) screen.findViewById(R.id.sample_editor)).getCurrentTextColor());
    }

    @Test
    public void screenOpensAndBackReturnsToMainThenCloses() {
        SettingsActivity screen = start();
        click(screen, R.id.btn_saving);
        // Opening a section shows only that section and hides both the main list and the preview.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.settings_saving).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.settings_main).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.preview_container).getVisibility());
        assertEquals(screen.getString(R.string.label_saving), text(screen.binding.toolbar, R.id.tv_title));

        // The toolbar's back arrow does what the back key does.
        click(screen, R.id.btn_back);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.settings_main).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.settings_saving).getVisibility());
        assertEquals(screen.getString(R.string.settings), text(screen.binding.toolbar, R.id.tv_title));
        assertFalse(screen.isFinishing());

        // Back from the main list finishes the activity. Back from a section first returns to the
        // main list, as checked above.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeFolderIsChosenThroughTheFolderChooser() {
        // Access is granted up front so the row goes straight to the folder chooser. The refused
        // case goes through the explanation dialog instead.
        storageAccess(true);
        // Both home flags start off, so the folder row is unset and the home-page row is not yet
        // disabled.
        AppSettings.useHomeFolder = false;
        AppSettings.useHomePage = false;
        SettingsActivity screen = start();
        click(screen, R.id.btn_misc);
        click(screen, R.id.btn_use_home_folder);

        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectFolderActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // Delivers the chooser's result with a path extra, as if the user had picked that folder.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_FILE_PATH", "/storage/emulated/0/Notes"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("/storage/emulated/0/Notes", text(screen.binding.root, R.id.tv_use_home_folder));
        assertTrue(screen.findViewById(R.id.cb_use_home_folder).isSelected());
        assertTrue(prefs().getBoolean("use_home_folder", false));
        assertEquals("/storage/emulated/0/Notes", prefs().getString("home_folder_path", null));
        // The editor's start reads the same setting; the home page row is off while a folder is set.
        assertTrue(AppSettings.useHomeFolder);
        // While a home folder is set, the home-page row is disabled.
        assertFalse(screen.findViewById(R.id.btn_use_home_page).isEnabled());

        // Turning it off clears it again without asking for anything.
        click(screen, R.id.cb_use_home_folder);
        assertFalse(prefs().getBoolean("use_home_folder", true));
        assertEquals(screen.getString(R.string.label_summary_unset_home_folder), text(screen.binding.root, R.id.tv_use_home_folder));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void refusedStorageAccessShowsThePermissionMessage() {
        // Access is refused, so the home-page row must ask for permission first.
        storageAccess(false);
        AppSettings.useHomePage = false;
        AppSettings.useHomeFolder = false;
        SettingsActivity screen = start();
        click(screen, R.id.btn_misc);
        click(screen, R.id.btn_use_home_page);

        // Agreeing to the explanation opens the system's access screen; coming back without access
        // drops the waiting home page pick and says why.
        AlertDialog explain = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button leads to the system's all-files access screen, started for a result.
        explain.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult system = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, system.intent.getAction());
        // Coming back with RESULT_CANCELED and no data, while the app-op is still errored, leaves
        // access refused.
        shadowOf(screen).receiveResult(system.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.getString(R.string.permission_required), text(screen.binding.root, R.id.tv_content));
        // The waiting action is dropped, so a later grant cannot carry out a stale pick.
        assertNull(screen.pendingAction);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertFalse(AppSettings.useHomePage);
    }

    @Test
    public void swatchAndPickedColourAreSavedAndPickedOnesKept() {
        SettingsActivity screen = start();
        click(screen, R.id.btn_design);
        // Swatch 3 sets the panel colour to the set_panel_3 resource colour and saves it.
        click(screen, R.id.btn_panel_color_3);
        assertEquals(screen.getColor(R.color.set_panel_3), AppSettings.panelColor);
        assertEquals(AppSettings.panelColor, prefs().getInt("panel_color", 0));

        click(screen, R.id.btn_select_text_color);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picked colour is whatever the picker view holds when the dialog opens, and OK
        // applies exactly that colour.
        int picked = ((ColorPickerView) dialog.findViewById(R.id.color_picker_view)).getColor();
        dialog.findViewById(R.id.button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(picked, AppSettings.editorTextColor);
        // ~picked can never equal picked, since x == ~x would need 2x == -1, so a missing key
        // cannot pass this check.
        assertEquals(picked, prefs().getInt("editor_text_color", ~picked));
        // The picked colour is offered again in the dialog's palette.
        assertEquals(Integer.valueOf(picked), AppSettings.paletteColors.get(0));
        click(screen, R.id.btn_select_panel_icon_color);
        LinearLayout palette = ShadowDialog.getLatestDialog().findViewById(R.id.colors_palette);
        // The dialog builds one palette view for each saved palette colour.
        assertEquals(AppSettings.paletteColors.size(), palette.getChildCount());
    }

    @Test
    public void customFontFileIsCopiedAndUsed() throws Exception {
        storageAccess(true);
        // A bundled asset font is copied to the cache dir to act as the user's file on disk.
        File font = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mine.ttf");
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("fonts/Roboto-Regular.ttf");
                FileOutputStream out = new FileOutputStream(font)) {
            in.transferTo(out);
        }
        SettingsActivity screen = start();
        click(screen, R.id.btn_design);
        click(screen, R.id.btn_select_font);

        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectFileActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The file picker is asked to show only files matching the first filter entry, "ttf".
        assertEquals("ttf", picker.intent.getStringArrayExtra("EXTRA_FILE_FILTER")[0]);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_FILE_PATH", font.getPath()));

        // The copy runs in the background, so the test waits until the font type has switched.
        await(() -> AppSettings.fontType == FontType.CUSTOM);
        // The stored custom font has the same length as the source file, which shows it was copied
        // in full.
        assertEquals(font.length(), CopyFileTask.customFontFile(screen).length());
        assertEquals("CUSTOM", prefs().getString("font_type", null));
        assertTrue(screen.findViewById(R.id.btn_font_custom).isSelected());
        assertEquals(View.GONE, screen.findViewById(R.id.panel_status).getVisibility());
    }
}
