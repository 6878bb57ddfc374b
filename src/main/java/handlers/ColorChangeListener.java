package handlers;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.skydoves.colorpickerview.listeners.ColorListener;

import layouts.ColorPickerBinding;
import ru.quavilio.texteditor.activity.SettingsActivity;

/** Live feedback of the colour picker dialog: the OK button shows the colour under the wheel's selector. */
public final class ColorChangeListener implements ColorListener {
    public final SettingsActivity activity;
    public final ColorPickerBinding binding;

    public ColorChangeListener(SettingsActivity activity, ColorPickerBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onColorSelected(int color, boolean fromUser) {
        // Called on every move of the selector, so OK follows the wheel live; fromUser is not
        // checked.
        binding.okButton.setBackgroundColor(color);
        // Dark text on light colours, white on dark ones, so OK stays readable.
        binding.okButton.setTextColor(ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE);
    }
}
