package handlers;

import android.view.ViewGroup;

import layouts.ColorPickerBinding;
import ru.quavilio.texteditor.activity.SettingsActivity;

/**
 * Work posted to a view of the settings screen: 2 runs once the colour picker is
 * laid out and makes the palette column beside it as tall as the wheel.
 */
public final class ColorPickerTask implements Runnable {
    public final int index;
    public final SettingsActivity activity;
    public final ColorPickerBinding binding;

    public ColorPickerTask(int index, SettingsActivity activity, ColorPickerBinding binding) {
        this.index = index;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void run() {
        switch (index) {
            // Run through a post because before layout getHeight() is 0 and the palette column
            // would collapse.
            case 2: {
                ViewGroup.LayoutParams params = binding.scrollColors.getLayoutParams();
                params.height = binding.colorPickerView.getHeight();
                // Setting the params again requests a new layout; changing params.height alone may
                // not apply.
                binding.scrollColors.setLayoutParams(params);
                break;
            }
            // Other indices do nothing.
            default:
                break;
        }
    }
}
