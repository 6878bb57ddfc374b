/*
 * Robolectric tests write settings through AppSettings' put and save helpers and its setters,
 * reload them with load, and check that the static fields come back with the saved values. setUp
 * calls load first so prefs is the preferences object AppSettings opened.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import config.BackgroundType;
import config.ColorScheme;
import config.SaveMode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppSettings.load(context);
        prefs = AppSettings.prefs;
    }

    @Test
    public void settingsComeBackFromTheirKeysAfterARestart() {
        AppSettings.putBoolean(prefs, "show_line_numbers", false);
        AppSettings.putInt(prefs, "app_launch_count", 19);
        AppSettings.saveInt(prefs, "donate_1_dollar_count", 2);
        // Each name is followed by "\/" and its encoding, and entries are separated by "\//". The
        // loaded map must keep both pairs in order.
        AppSettings.putString(prefs, "opened_files_encoding", "a.txt\\/UTF-8\\//b.txt\\/KOI8-R");
        AppSettings.setSaveMode(SaveMode.MAC);
        AppSettings.recentPaths.addAll(Arrays.asList("/c", "/b", "/a"));
        AppSettings.paletteColors.add(0xFF112233);
        // Three recent paths with a limit of two are saved, so only the first two should survive
        // the reload.
        AppSettings.maxRecentFiles = 2;
        AppSettings.save();

        AppSettings.load(context);

        assertFalse(AppSettings.showLineNumbers);
        assertEquals(19, AppSettings.launchCount);
        assertEquals(2, AppSettings.donate1_5Count);
        Map<String, String> encodings = new LinkedHashMap<>();
        encodings.put("a.txt", "UTF-8");
        encodings.put("b.txt", "KOI8-R");
        assertEquals(encodings, AppSettings.fileEncodings);
        assertEquals(SaveMode.MAC, AppSettings.saveMode);
        // The recent list is cut to maxRecentFiles when saved, keeping the newest (first) paths.
        assertEquals(Arrays.asList("/c", "/b"), AppSettings.recentPaths);
        assertEquals(Arrays.asList(0xFF112233), AppSettings.paletteColors);
    }

    @Test
    public void colourSchemeReplacesCustomColoursAndBackgroundForGood() {
        AppSettings.setBackgroundType(BackgroundType.IMAGE_2);
        // A custom panel colour written straight to the preferences survives a reload.
        AppSettings.putInt(prefs, "panel_color", 0xFF00FF00);
        AppSettings.load(context);
        assertEquals(0xFF00FF00, AppSettings.panelColor);

        AppSettings.resetColors();
        // After resetColors and a scheme change, a reload gives the scheme's colours and no
        // background image instead of the custom values.
        AppSettings.setColorScheme(ColorScheme.DRACULA);
        AppSettings.load(context);

        assertEquals(ColorScheme.DRACULA, AppSettings.colorScheme);
        assertEquals(ColorScheme.DRACULA.panelColor, AppSettings.panelColor);
        assertEquals(ColorScheme.DRACULA.panelIconColor, AppSettings.panelIconColor);
        assertEquals(ColorScheme.DRACULA.textColor, AppSettings.editorTextColor);
        assertEquals(BackgroundType.NONE, AppSettings.backgroundType);
    }
}
