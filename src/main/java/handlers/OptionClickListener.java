/*
 * Routes each click of the settings screen to its effect by the listener's index. Most cases call
 * a setter or toggle on SettingsActivity, or switch the visible sub-screen. The show-button rows
 * flip an AppSettings flag, persist it and update the toggle view themselves. The number,
 * line-ending and encoding rows open a single-choice AlertDialog, and the pick is applied only in
 * its callback.
 */
package handlers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import config.ColorScheme;
import config.SaveMode;
import panels.UndoGroupBinding;
import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.SettingsActivity;
import settings.AppSettings;

/**
 * Clicks of the settings screen (one index per view): 0 scheme SKY, 1-4 text colours
 * 1-4, 5 recent files to keep, 6 undo history size, 7/8 show Redo, 9/10 show Undo, 11 line endings,
 * 12 default encoding, 13/14 capitalize, 15/16 line numbers, 17/18 word wrap, 19 SAVING, 20 UNDO,
 * 21 MISC, 22 encoding for new files, 23 SEARCH, 24 DESIGN, 25 auto-save.
 */
public final class OptionClickListener implements View.OnClickListener {
    /** The choices of the two number rows and the two encoding rows. */
    private static final int[] MAX_RECENT_CHOICES = {5, 10, 15, 20, 30, 50};
    /**
     * A position in each array is the dialog row; a stored value missing from the list leaves no
     * row checked.
     */
    private static final int[] UNDO_SIZE_CHOICES = {10, 50, 100, 200, 500, 1000};
    /**
     * Shown unchanged as the dialog labels and stored as the chosen encoding, so a label and its
     * saved value are the same string.
     */
    private static final String[] ENCODINGS = {"UTF-8", "UTF-16", "ISO-8859-1", "windows-1251", "KOI8-R"};

    public final SettingsActivity activity;
    public final int index;

    public OptionClickListener(SettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        UndoGroupBinding undo = activity.binding.undoGroup;
        switch (index) {
            case 0:
                activity.applyColorScheme(ColorScheme.SKY);
                break;
            case 1:
                activity.setEditorTextColor(R.color.set_text_1);
                break;
            case 2:
                activity.setEditorTextColor(R.color.set_text_2);
                break;
            case 3:
                activity.setEditorTextColor(R.color.set_text_3);
                break;
            case 4:
                activity.setEditorTextColor(R.color.set_text_4);
                break;
            case 5:
                chooseNumber(MAX_RECENT_CHOICES, AppSettings.maxRecentFiles, R.string.set_max_recent, 5);
                break;
            case 6:
                chooseNumber(UNDO_SIZE_CHOICES, AppSettings.undoHistorySize, R.string.set_max_undo, 6);
                break;
            case 7:
            // The new value negates the stored flag, not the view, so the field, the preference
            // and the toggle end up equal; a second click restores the start.
            case 8: {
                boolean value = !AppSettings.showRedoButton;
                AppSettings.showRedoButton = value;
                AppSettings.putBoolean(AppSettings.prefs, "show_redo_button", value);
                undo.showRedoToggle.setSelected(value);
                break;
            }
            case 9:
            case 10: {
                boolean value = !AppSettings.showUndoButton;
                AppSettings.showUndoButton = value;
                AppSettings.putBoolean(AppSettings.prefs, "show_undo_button", value);
                undo.showUndoToggle.setSelected(value);
                break;
            }
            case 11: {
                // which from the dialog indexes SaveMode.values(), so the enum's declaration order
                // must match the labels Linux, Windows, Mac; the current mode's ordinal picks the
                // checked row.
                SaveMode[] modes = SaveMode.values();
                String[] labels = {activity.getString(R.string.line_endings_linux), activity.getString(R.string.line_endings_windows),
                        activity.getString(R.string.line_endings_mac)};
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.set_eol)
                        .setSingleChoiceItems(labels, AppSettings.saveMode.ordinal(), (dialog, which) -> {
                            dialog.dismiss();
                            activity.setSavingMode(modes[which]);
                        })
                        .show();
                break;
            }
            case 12:
                chooseEncoding(R.string.set_encoding, AppSettings.defaultEncoding, 12);
                break;
            case 13:
            case 14:
                activity.toggleCapitalize();
                break;
            case 15:
            case 16:
                activity.toggleLineNumbers();
                break;
            case 17:
            case 18:
                activity.toggleAutoBreakLines();
                break;
            case 19:
                activity.showScreen(SettingsScreen.SAVING);
                break;
            case 20:
                activity.showScreen(SettingsScreen.UNDO);
                break;
            case 21:
                activity.showScreen(SettingsScreen.MISC);
                break;
            case 22:
                chooseEncoding(R.string.set_save_encoding, AppSettings.newFileEncoding, 22);
                break;
            case 23:
                activity.showScreen(SettingsScreen.SEARCH);
                break;
            case 24:
                activity.showScreen(SettingsScreen.DESIGN);
                break;
            case 25:
                // Passes the negation of the current flag, so each click flips auto-save.
                activity.toggleAutoSave(!AppSettings.forceAutoSave);
                break;
            default:
                break;
        }
    }

    /** A list of the allowed numbers; the picked one is set by the row's setter. */
    private void chooseNumber(int[] choices, int current, int titleId, int row) {
        String[] labels = new String[choices.length];
        // Stays -1 when current is not a choice, which gives a list with no checked row; for
        // example, current 10 in the recent-files list checks row 1.
        int checked = -1;
        for (int i = 0; i < choices.length; i++) {
            labels[i] = String.valueOf(choices[i]);
            if (choices[i] == current) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(titleId)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    dialog.dismiss();
                    // row is the caller's index: 5 sets the recent-files limit and anything else
                    // sets the undo limit; choices[which] maps the tapped row back to its number,
                    // so row 3 of the undo list gives 200.
                    if (row == 5) {
                        activity.setMaxRecentFiles(choices[which]);
                    } else {
                        activity.setUndoHistoryLimit(choices[which]);
                    }
                })
                .show();
    }

    /**
     * A list of encodings: row 12 sets the default encoding (AppSettings.defaultEncoding, shown on MAIN),
     * row 22 the encoding for new files (AppSettings.newFileEncoding, shown on SAVING).
     */
    private void chooseEncoding(int titleId, String current, int row) {
        int checked = -1;
        // equals is case-sensitive, so a stored "utf-8" checks no row.
        for (int i = 0; i < ENCODINGS.length; i++) {
            if (ENCODINGS[i].equals(current)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(titleId)
                .setSingleChoiceItems(ENCODINGS, checked, (dialog, which) -> {
                    dialog.dismiss();
                    String encoding = ENCODINGS[which];
                    if (row == 12) {
                        AppSettings.defaultEncoding = encoding;
                        // Saved under the key main_info_text and written into MAIN's info text at
                        // once, so the row shows the new value without a reload.
                        AppSettings.putString(AppSettings.prefs, "main_info_text", encoding);
                        activity.binding.mainGroup.infoText.setText(encoding);
                    } else {
                        // Mirrors row 12 with its own field, the key saving_info_text and SAVING's
                        // info view, which its binding holds as Object and so needs the cast.
                        AppSettings.newFileEncoding = encoding;
                        AppSettings.putString(AppSettings.prefs, "saving_info_text", encoding);
                        ((TextView) activity.binding.savingGroup.infoText).setText(encoding);
                    }
                })
                .show();
    }
}
