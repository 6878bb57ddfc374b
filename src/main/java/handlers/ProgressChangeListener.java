/*
 * Every progress change runs the same steps whether it comes from the user or from code, since
 * fromUser is not read. It updates the label, AppSettings.textSize, the stored "text_size" value
 * and the preview editor, in that order.
 */
package handlers;

import android.widget.SeekBar;

import databinding.DesignGroupBinding;
import ru.quavilio.texteditor.activity.SettingsActivity;
import settings.AppSettings;

/** The text size bar of the design screen: progress 0 is size 6; each change is saved and previewed. */
public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final DesignGroupBinding binding;
    public final SettingsActivity activity;

    public ProgressChangeListener(DesignGroupBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is offset by 6, so progress 10 is shown and stored as size 16, never the raw
        // progress.
        int size = progress + 6;
        binding.textSizeLabel.setText(String.valueOf(size));
        AppSettings.textSize = size;
        AppSettings.putInt(AppSettings.prefs, "text_size", size);
        // This runs last so that the preview reads the textSize assigned two lines above.
        activity.binding.previewEditor.applySettings();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
