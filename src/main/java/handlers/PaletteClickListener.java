package handlers;

import android.view.View;

import layouts.ColorPickerBinding;

/** A colour of the picker dialog's palette: the wheel moves to it. */
public final class PaletteClickListener implements View.OnClickListener {
    public final ColorPickerBinding binding;
    public final int color;

    public PaletteClickListener(ColorPickerBinding binding, int color) {
        this.binding = binding;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        try {
            // selectByHsvColor declares the checked IllegalAccessException, so it must be caught;
            // on a refusal the wheel stays where it was.
            binding.colorPickerView.selectByHsvColor(color);
        } catch (IllegalAccessException e) {
            // Only a custom (non-HSV) palette refuses; the dialog uses the HSV one.
        }
    }
}
