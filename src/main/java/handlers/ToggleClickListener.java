/*
 * Takes the settings screen indexes that SettingsClickListener does not use, each mapped to one
 * SettingsActivity call: panel icon presets 2-9, fonts, backgrounds, the fling option and three
 * more schemes. Choosing a file (11, 12, and 29 when no font file exists) is passed to
 * runWithStoragePermission as a DeferredAction rather than started directly. Unlisted indexes do
 * nothing.
 */
package handlers;

import android.view.View;

import config.BackgroundType;
import config.ColorScheme;
import config.FontType;
import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.SettingsActivity;

/**
 * Clicks of the settings screen (one index per view): 0-2 and 5-9 panel icon colours
 * 2-9, 3 home page, 4 scheme NEGATIVE, 10 custom panel icon colour, 11 choose a font file, 12 choose a
 * background image, 13 the custom background, 14/25 fling to scroll, 15 and 17-21 built-in backgrounds
 * 1-6, 16 scheme DRACULA, 22-24, 26, 27 the built-in fonts, 28 scheme MATRIX, 29 the custom font.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int index;

    public ToggleClickListener(SettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                // Icon preset 1 is SettingsClickListener 29, so here 0-2 give presets 2-4. Indexes
                // 3 and 4 break the run, and presets 5-9 are then indexes 5-9.
                activity.setPanelIconColor(R.color.set_icon_2);
                break;
            case 1:
                activity.setPanelIconColor(R.color.set_icon_3);
                break;
            case 2:
                activity.setPanelIconColor(R.color.set_icon_4);
                break;
            case 3:
                activity.toggleHomePage();
                break;
            case 4:
                activity.applyColorScheme(ColorScheme.NEGATIVE);
                break;
            case 5:
                activity.setPanelIconColor(R.color.set_icon_5);
                break;
            case 6:
                activity.setPanelIconColor(R.color.set_icon_6);
                break;
            case 7:
                activity.setPanelIconColor(R.color.set_icon_7);
                break;
            case 8:
                activity.setPanelIconColor(R.color.set_icon_8);
                break;
            case 9:
                activity.setPanelIconColor(R.color.set_icon_9);
                break;
            case 10:
                // The picker receives setPanelIconColor itself, so a custom icon colour takes the
                // same path as the presets.
                activity.showColorPickerDialog(activity::setPanelIconColor);
                break;
            case 11:
                // Case 29 queues this same DeferredAction 1 when no custom font file exists yet.
                activity.runWithStoragePermission(new DeferredAction(activity, 1));
                break;
            case 12:
                activity.runWithStoragePermission(new DeferredAction(activity, 3));
                break;
            case 13:
                // This only selects CUSTOM_IMAGE and asks for no file. Choosing the picture is
                // index 12.
                activity.setBackgroundImage(BackgroundType.CUSTOM_IMAGE);
                break;
            case 14:
            case 25:
                // Both 14 and 25 flip the fling setting. 25 falls inside the font run, which skips
                // it.
                activity.toggleFlingToScroll();
                break;
            case 15:
                // Index 16 is a scheme, so after IMAGE_1 at 15 the built-in backgrounds
                // IMAGE_2-IMAGE_6 are indexes 17-21.
                activity.setBackgroundImage(BackgroundType.IMAGE_1);
                break;
            case 16:
                activity.applyColorScheme(ColorScheme.DRACULA);
                break;
            case 17:
                activity.setBackgroundImage(BackgroundType.IMAGE_2);
                break;
            case 18:
                activity.setBackgroundImage(BackgroundType.IMAGE_3);
                break;
            case 19:
                activity.setBackgroundImage(BackgroundType.IMAGE_4);
                break;
            case 20:
                activity.setBackgroundImage(BackgroundType.IMAGE_5);
                break;
            case 21:
                activity.setBackgroundImage(BackgroundType.IMAGE_6);
                break;
            case 22:
                // Built-in fonts are 22-24 and then 26-27, because 25 is the fling toggle.
                activity.setFontFamily(FontType.DEFAULT);
                break;
            case 23:
                activity.setFontFamily(FontType.CASUAL);
                break;
            case 24:
                activity.setFontFamily(FontType.SANS_SERIF);
                break;
            case 26:
                activity.setFontFamily(FontType.SERIF);
                break;
            case 27:
                activity.setFontFamily(FontType.SERIF_MONOSPACE);
                break;
            case 28:
                activity.applyColorScheme(ColorScheme.MATRIX);
                break;
            case 29:
                // The custom font is used once a file has been chosen; until then the row asks for one.
                if (CopyFileTask.customFontFile(activity).exists()) {
                    activity.setFontFamily(FontType.CUSTOM);
                } else {
                    activity.runWithStoragePermission(new DeferredAction(activity, 1));
                }
                break;
            default:
                break;
        }
    }
}
