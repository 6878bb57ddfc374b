/*
 * Maps a fixed index to a single settings action. Some pairs of indexes (0/11, 2/3, 5/6, 7/8) lead
 * to the same action. Most cases call a SettingsActivity method. The two search switches are
 * handled here: each flips its AppSettings field, stores it in prefs and mirrors it in the search
 * group's toggle view. Indexes outside 0-29 do nothing.
 */
package handlers;

import android.view.View;
import android.widget.PopupMenu;

import config.ColorScheme;
import config.ListenerRegistry;
import databinding.SearchGroupBinding;
import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.SettingsActivity;
import settings.AppSettings;

/**
 * Clicks of the settings screen (one index per view): 0/11 home folder, 1 auto-save,
 * 2/3 auto-save into the open file, 4 the design screen's menu, 5/6 wrap around, 7/8 match case,
 * 9 scheme CLASSIC, 10 and 12-15 text colours 5-9, 16 custom text colour, 17-20 and 23-27 panel colours
 * 1-9, 21 scheme LIGHT_GREEN, 22 home page, 28 custom panel colour, 29 panel icon colour 1.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int index;

    public SettingsClickListener(SettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // This is fetched on every click, but only cases 5-8 read it.
        SearchGroupBinding search = activity.binding.searchGroup;
        switch (index) {
            case 0:
            case 11:
                activity.toggleHomeFolder();
                break;
            case 1:
                // Passes the negation of the current value, so each click asks for the opposite of
                // the present forced auto-save state.
                activity.toggleAutoSave(!AppSettings.forceAutoSave);
                break;
            case 2:
            case 3:
                activity.toggleAutoSaveOverwrite(!AppSettings.autoSaveOverwrite);
                break;
            case 4: {
                // The design screen's menu: its one item puts the three colours back to the scheme's.
                PopupMenu menu = new PopupMenu(activity, view);
                // add(int) gives the item no id of its own, which is why the listener below treats
                // any click as the reset.
                menu.getMenu().add(R.string.set_reset_colors);
                menu.setOnMenuItemClickListener(item -> {
                    // Colours are reset before ListenerRegistry notifies its listeners, so
                    // handlers such as ThemeChangeHandler read the reset values.
                    AppSettings.resetColors();
                    ListenerRegistry.notifyListeners();
                    // Returning true marks the menu click as handled.
                    return true;
                });
                menu.show();
                break;
            }
            case 5:
            case 6: {
                // The field, the stored "search_wrap_around" value and the toggle's selected state
                // always end up equal. For example, with wrap-around on, a click stores false and
                // deselects wrapAroundToggle.
                boolean value = !AppSettings.searchWrapAround;
                AppSettings.searchWrapAround = value;
                AppSettings.putBoolean(AppSettings.prefs, "search_wrap_around", value);
                search.wrapAroundToggle.setSelected(value);
                break;
            }
            case 7:
            case 8: {
                // Uses the same three steps as 5/6, for case-sensitive search under key
                // "match_case".
                boolean value = !AppSettings.matchCase;
                AppSettings.matchCase = value;
                AppSettings.putBoolean(AppSettings.prefs, "match_case", value);
                search.matchCaseToggle.setSelected(value);
                break;
            }
            case 9:
                // Scheme presets here are 9 (CLASSIC) and 21 (LIGHT_GREEN). The others are in
                // ToggleClickListener.
                activity.applyColorScheme(ColorScheme.CLASSIC);
                break;
            case 10:
                // Presets pass colour resource ids. Index 11 belongs to the home folder, so text
                // preset 5 is index 10 and presets 6-9 are indexes 12-15.
                activity.setEditorTextColor(R.color.set_text_5);
                break;
            case 12:
                activity.setEditorTextColor(R.color.set_text_6);
                break;
            case 13:
                activity.setEditorTextColor(R.color.set_text_7);
                break;
            case 14:
                activity.setEditorTextColor(R.color.set_text_8);
                break;
            case 15:
                activity.setEditorTextColor(R.color.set_text_9);
                break;
            case 16:
                // The picker is handed setEditorTextColor itself, so a chosen custom colour goes
                // through the same setter as the presets.
                activity.showColorPickerDialog(activity::setEditorTextColor);
                break;
            case 17:
                // Panel presets 1-4 are indexes 17-20. Indexes 21 and 22 are taken, so presets 5-9
                // continue at 23-27.
                activity.setPanelColor(R.color.set_panel_1);
                break;
            case 18:
                activity.setPanelColor(R.color.set_panel_2);
                break;
            case 19:
                activity.setPanelColor(R.color.set_panel_3);
                break;
            case 20:
                activity.setPanelColor(R.color.set_panel_4);
                break;
            case 21:
                activity.applyColorScheme(ColorScheme.LIGHT_GREEN);
                break;
            case 22:
                activity.toggleHomePage();
                break;
            case 23:
                activity.setPanelColor(R.color.set_panel_5);
                break;
            case 24:
                activity.setPanelColor(R.color.set_panel_6);
                break;
            case 25:
                activity.setPanelColor(R.color.set_panel_7);
                break;
            case 26:
                activity.setPanelColor(R.color.set_panel_8);
                break;
            case 27:
                activity.setPanelColor(R.color.set_panel_9);
                break;
            case 28:
                activity.showColorPickerDialog(activity::setPanelColor);
                break;
            case 29:
                // This is the only panel icon preset here. Presets 2-9 and the custom icon colour
                // are dispatched by ToggleClickListener.
                activity.setPanelIconColor(R.color.set_icon_1);
                break;
            // An unknown index is ignored without error.
            default:
                break;
        }
    }
}
