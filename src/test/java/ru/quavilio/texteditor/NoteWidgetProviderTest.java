/*
 * Follows one home-screen note widget through its life using Robolectric shadows. The provider
 * draws the widget, the configure activity binds it to a file, a tap opens MainActivity read-only,
 * and a deleted broadcast clears the widget's saved settings. Static helpers pump the main looper,
 * search the view tree for text, read the resource an icon was created from, and send a keystroke.
 * The steps must run in this order, because each stage reads the preferences or intents that the
 * previous stage left behind.
 */
package ru.quavilio.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPopupMenu;

import ru.quavilio.texteditor.activity.MainActivity;
import ru.quavilio.texteditor.activity.WidgetConfigActivity;
import settings.AppSettings;
import util.ExternalStorage;

@RunWith(RobolectricTestRunner.class)
public class NoteWidgetProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the string, or
     * null. It finds the label, not the list item that takes the click.
     */
    private static View findRow(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRow(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int iconOf(View widget) {
        // This works only while the icon's drawable was set from a resource, because the shadow
        // records the id it was created from.
        return shadowOf(((ImageView) widget.findViewById(R.id.imageview_icon)).getDrawable()).getCreatedFromResId();
    }

    /** Types "z" as a keyboard would: into the focused view, if the editor can take the focus. */
    private static boolean type(Activity activity, EditText editor) {
        // requestFocus fails on a non-focusable editor. The key events then reach some other view
        // and the text stays the same.
        boolean focused = editor.requestFocus();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_Z));
        return focused;
    }

    @Test
    public void configureDrawTapAndDeleteAWidget() throws Exception {
        // The configure screen is expected to list this file by its name.
        File note = new File(ExternalStorage.root, "note.txt");
        note.getParentFile().mkdirs();
        Files.write(note.toPath(), "widget text".getBytes());

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(NoteWidgetProvider.class, R.layout.widget_editor);
        // An unconfigured widget shows the edit icon. After a read-only configuration it shows the
        // eye icon.
        assertEquals(R.drawable.ic_edit, iconOf(widgets.getViewFor(id)));

        // the host starts the configure activity with the new widget's id
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        WidgetConfigActivity config = Robolectric.buildActivity(WidgetConfigActivity.class, configure).setup().get();
        View row = null;
        // The file list fills in later, so the loop pumps the looper for up to about 3 s until the
        // row appears.
        for (int i = 0; i < 300 && row == null; i++) {
            Thread.sleep(10);
            idle();
            row = findRow(config.binding.recycler, "note.txt");
        }
        assertNotNull(row);
        // Read-only has to be chosen before the row is tapped, because the tap stores the settings
        // and finishes the activity.
        config.binding.primary.performClick(); // read only
        // Climbs from the matched TextView up to the recycler's direct child, which is the item
        // that handles the click.
        while (row.getParent() != config.binding.recycler) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(config.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertEquals(id, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // Settings are keyed by widget id, so each widget keeps its own file and mode.
        assertEquals(note.getAbsolutePath(), AppSettings.prefs.getString("target_path_" + id, null));
        assertTrue(AppSettings.prefs.getBoolean("read_only_" + id, false));

        idle(); // the update broadcast reaches the provider
        View widget = widgets.getViewFor(id);
        assertEquals("note.txt", ((TextView) widget.findViewById(R.id.textview_file_path)).getText().toString());
        assertEquals(R.drawable.ic_eye, iconOf(widget));

        widget.findViewById(R.id.button_widget_launch).performClick();
        // The application's shadow records the activity that the widget's button started. Its
        // intent carries the file URI and the forced read-only flag.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("ru.quavilio.texteditor.ACTION_WIDGET_OPEN", open.getAction());
        assertEquals(Uri.fromFile(note), open.getData());
        assertTrue(open.getBooleanExtra("force_read_only", false));
        ShadowEnvironment.addExternalDir("sdcard"); // all-files access granted
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                context.getApplicationInfo().uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // MainActivity is started with the widget's own intent, so the read-only flag reaches it
        // unchanged.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        TextView title = main.findViewById(R.id.tv_title);
        String readOnly = context.getString(R.string.status_readonly, "note.txt");
        // Polls for up to about 3 s until the title becomes the read-only status text, which
        // happens once the file has loaded.
        for (int i = 0; i < 300 && !readOnly.equals(title.getText().toString()); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(readOnly, title.getText().toString());
        // a read-only note takes no typing; New makes the editor editable again
        EditText editor = main.findViewById(R.id.editor);
        assertFalse(type(main, editor));
        assertEquals("widget text", editor.getText().toString());
        main.findViewById(R.id.toolbar).findViewWithTag("TOOLBAR_BUTTON_MENU").performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Chooses New by calling the popup's click listener, as a tap on the item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_new));
        assertTrue(type(main, editor));
        assertEquals("z", editor.getText().toString());

        // The broadcast goes straight to the provider's component and has to remove both keys
        // stored for this widget.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setComponent(new ComponentName(context, NoteWidgetProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        idle();
        assertFalse(AppSettings.prefs.contains("target_path_" + id));
        assertFalse(AppSettings.prefs.contains("read_only_" + id));
    }
}
