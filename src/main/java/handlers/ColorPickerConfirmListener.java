package handlers;

import android.app.Dialog;
import android.view.View;

import callbacks.ColorPickerCallback;
import layouts.ColorPickerBinding;
import settings.AppSettings;

/**
 * OK of the colour picker dialog: the colour goes first into the dialog's palette of picked colours
 * (kept in AppSettings.paletteColors), then to the callback, and the dialog closes.
 */
public final class ColorPickerConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ColorPickerBinding binding;
    public final ColorPickerCallback callback;

    public ColorPickerConfirmListener(Dialog dialog, ColorPickerBinding binding, ColorPickerCallback callback) {
        this.dialog = dialog;
        this.binding = binding;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        int color = binding.colorPickerView.getColor();
        // The boxed Integer picks remove(Object), so the colour itself is removed, not the item at
        // that index.
        AppSettings.paletteColors.remove(Integer.valueOf(color));
        // Moved to the front, so each colour appears once, newest first.
        AppSettings.paletteColors.add(0, color);
        // Saved before the callback runs.
        AppSettings.save();
        callback.onColorPicked(color);
        dialog.dismiss();
    }
}
