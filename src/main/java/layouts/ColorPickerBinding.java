/*
 * Holds views of two different layouts. The first constructor fills the search panel's buttons and
 * inputs. The second fills the colour dialog's slider, buttons, picker and palette. Only root is
 * set by both, so an instance's other group of fields stays null and must not be read.
 */
package layouts;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Views of layout/search_panel (widget.SearchPanel). */
public final class ColorPickerBinding {
    /**
     * The fields are not final because each constructor assigns only its own subset.
     */
    public LinearLayout root;
    public ImageView nextBtn;
    public ImageView prevBtn;
    public ImageView replaceBtn;
    public ImageView replaceAllBtn;
    public ImageView closeBtn;
    public EditText findInput;
    public EditText replaceInput;

    public ColorPickerBinding(LinearLayout root, ImageView nextBtn, ImageView prevBtn, ImageView replaceBtn, ImageView replaceAllBtn,
            ImageView closeBtn, EditText findInput, EditText replaceInput) {
        this.root = root;
        this.nextBtn = nextBtn;
        this.prevBtn = prevBtn;
        this.replaceBtn = replaceBtn;
        this.replaceAllBtn = replaceAllBtn;
        this.closeBtn = closeBtn;
        this.findInput = findInput;
        this.replaceInput = replaceInput;
    }

    // Views of layout/dialog_color_picker (SettingsActivity's colour dialog), set by the constructor below.
    public com.skydoves.colorpickerview.sliders.BrightnessSlideBar brightnessSlider;
    /**
     * This and the other dialog fields are set only by the second constructor, so they are null on
     * an instance built for the search panel.
     */
    public android.widget.TextView cancelButton;
    public android.widget.TextView okButton;
    public com.skydoves.colorpickerview.ColorPickerView colorPickerView;
    public LinearLayout colorsPalette;
    public android.widget.ScrollView scrollColors;

    /**
     * Java picks the overload by argument types, so a BrightnessSlideBar as the second argument
     * selects this constructor.
     */
    public ColorPickerBinding(LinearLayout root, com.skydoves.colorpickerview.sliders.BrightnessSlideBar brightnessSlider,
            android.widget.TextView cancelButton, android.widget.TextView okButton,
            com.skydoves.colorpickerview.ColorPickerView colorPickerView, LinearLayout colorsPalette,
            android.widget.ScrollView scrollColors) {
        this.root = root;
        this.brightnessSlider = brightnessSlider;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.colorPickerView = colorPickerView;
        this.colorsPalette = colorsPalette;
        this.scrollColors = scrollColors;
    }
}
