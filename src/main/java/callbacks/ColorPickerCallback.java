package callbacks;

/** Receives the colour chosen in the settings' colour picker dialog. */
public interface ColorPickerCallback {
    /**
     * The colour arrives as an int, like the ColorScheme values.
     */
    void onColorPicked(int color);
}
