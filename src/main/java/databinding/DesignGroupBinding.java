/*
 * Gathers the views of the settings design group, so code reaches each background choice, font
 * row, colour palette, colour scheme row and text-size control through one object. The constructor
 * is the only writer: it copies each parameter into the final field of the same name, in
 * declaration order, so a built instance never changes which view a field refers to. The groups
 * mirror the config enums by name and count: seven background frames, six font rows and six scheme
 * rows.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/** Views of the DESIGN group of the settings screen (layout/settings_design). */
public final class DesignGroupBinding {
    public final LinearLayout root;
    /**
     * Seven frames, custom then images 1 to 6, one for each BackgroundType constant but NONE;
     * customImageFrame pairs with CUSTOM_IMAGE at ordinal 1, so a frame's position counted from 0
     * is its constant's ordinal minus one: image3Frame sits at position 3 and IMAGE_3 has ordinal
     * 4.
     */
    public final FrameLayout customImageFrame;
    public final FrameLayout image1Frame;
    public final FrameLayout image2Frame;
    public final FrameLayout image3Frame;
    public final FrameLayout image4Frame;
    public final FrameLayout image5Frame;
    public final FrameLayout image6Frame;
    /**
     * Six font rows, one per FontType constant by name, DEFAULT and CUSTOM included.
     */
    public final LinearLayout casualFontRow;
    public final LinearLayout customFontRow;
    public final LinearLayout defaultFontRow;
    public final LinearLayout sansSerifFontRow;
    public final LinearLayout serifFontRow;
    public final LinearLayout serifMonospaceFontRow;
    /**
     * First of three palettes of nine swatches each, 27 in all; the sets are declared first,
     * second, third, with the two extra rows and the three custom rows between the second and
     * third sets.
     */
    public final ImageView firstPaletteSwatch1;
    public final ImageView firstPaletteSwatch2;
    public final ImageView firstPaletteSwatch3;
    public final ImageView firstPaletteSwatch4;
    public final ImageView firstPaletteSwatch5;
    public final ImageView firstPaletteSwatch6;
    public final ImageView firstPaletteSwatch7;
    public final ImageView firstPaletteSwatch8;
    public final ImageView firstPaletteSwatch9;
    /**
     * The second palette's nine swatches follow straight after the first's, in the same 1 to 9
     * order.
     */
    public final ImageView secondPaletteSwatch1;
    public final ImageView secondPaletteSwatch2;
    public final ImageView secondPaletteSwatch3;
    public final ImageView secondPaletteSwatch4;
    public final ImageView secondPaletteSwatch5;
    public final ImageView secondPaletteSwatch6;
    public final ImageView secondPaletteSwatch7;
    public final ImageView secondPaletteSwatch8;
    public final ImageView secondPaletteSwatch9;
    /**
     * Two rows named as extras, stored like the rest, with no link to any one palette in this
     * class.
     */
    public final LinearLayout firstExtraRow;
    public final LinearLayout secondExtraRow;
    /**
     * One custom row for each of the three palettes, placed before the third palette's swatches in
     * both the field list and the parameter list.
     */
    public final LinearLayout firstPaletteCustomRow;
    public final LinearLayout secondPaletteCustomRow;
    public final LinearLayout thirdPaletteCustomRow;
    /**
     * The third palette comes after the custom rows, so, counting root as 1, its swatch 1 is
     * argument 38: 1 root, 7 frames, 6 font rows, 18 swatches, 2 extra rows and 3 custom rows make
     * 37.
     */
    public final ImageView thirdPaletteSwatch1;
    public final ImageView thirdPaletteSwatch2;
    public final ImageView thirdPaletteSwatch3;
    public final ImageView thirdPaletteSwatch4;
    public final ImageView thirdPaletteSwatch5;
    public final ImageView thirdPaletteSwatch6;
    public final ImageView thirdPaletteSwatch7;
    public final ImageView thirdPaletteSwatch8;
    public final ImageView thirdPaletteSwatch9;
    /**
     * Six scheme rows in the same order as the ColorScheme constants are declared: classic,
     * dracula, light green, matrix, negative, sky.
     */
    public final LinearLayout classicSchemeRow;
    public final LinearLayout draculaSchemeRow;
    public final LinearLayout lightGreenSchemeRow;
    public final LinearLayout matrixSchemeRow;
    public final LinearLayout negativeSchemeRow;
    public final LinearLayout skySchemeRow;
    /**
     * Each background has a thumb and a check, both ShapeableImageView, declared as adjacent
     * pairs: custom first, then images 1 to 6, fourteen views in all.
     */
    public final ShapeableImageView customImageThumb;
    public final ShapeableImageView customImageCheck;
    public final ShapeableImageView image1Thumb;
    public final ShapeableImageView image1Check;
    public final ShapeableImageView image2Thumb;
    public final ShapeableImageView image2Check;
    public final ShapeableImageView image3Thumb;
    public final ShapeableImageView image3Check;
    public final ShapeableImageView image4Thumb;
    public final ShapeableImageView image4Check;
    public final ShapeableImageView image5Thumb;
    public final ShapeableImageView image5Check;
    public final ShapeableImageView image6Thumb;
    public final ShapeableImageView image6Check;
    /**
     * Scheme check marks are plain ImageViews, unlike the background checks, and follow the same
     * six-scheme order as the scheme rows.
     */
    public final ImageView classicSchemeCheck;
    public final ImageView draculaSchemeCheck;
    public final ImageView lightGreenSchemeCheck;
    public final ImageView matrixSchemeCheck;
    public final ImageView negativeSchemeCheck;
    public final ImageView skySchemeCheck;
    /**
     * The seek bar and textSizeLabel are the group's only size controls; the label comes last of
     * all, after the font samples.
     */
    public final SeekBar textSizeSeekBar;
    /**
     * Samples exist for four fonts only, the FontType constants whose assetPath names a file under
     * fonts/; DEFAULT and CUSTOM, whose assetPath is null, have none.
     */
    public final TextView casualFontSample;
    public final TextView sansSerifFontSample;
    public final TextView serifFontSample;
    public final TextView serifMonospaceFontSample;
    public final TextView textSizeLabel;

    /**
     * Seventy-eight positional arguments, mostly ImageView and LinearLayout, so swapping two views
     * of one type compiles and binds the wrong one; keep calls in this exact order.
     */
    public DesignGroupBinding(LinearLayout root,
            FrameLayout customImageFrame,
            FrameLayout image1Frame,
            FrameLayout image2Frame,
            FrameLayout image3Frame,
            FrameLayout image4Frame,
            FrameLayout image5Frame,
            FrameLayout image6Frame,
            LinearLayout casualFontRow,
            LinearLayout customFontRow,
            LinearLayout defaultFontRow,
            LinearLayout sansSerifFontRow,
            LinearLayout serifFontRow,
            LinearLayout serifMonospaceFontRow,
            ImageView firstPaletteSwatch1,
            ImageView firstPaletteSwatch2,
            ImageView firstPaletteSwatch3,
            ImageView firstPaletteSwatch4,
            ImageView firstPaletteSwatch5,
            ImageView firstPaletteSwatch6,
            ImageView firstPaletteSwatch7,
            ImageView firstPaletteSwatch8,
            ImageView firstPaletteSwatch9,
            ImageView secondPaletteSwatch1,
            ImageView secondPaletteSwatch2,
            ImageView secondPaletteSwatch3,
            ImageView secondPaletteSwatch4,
            ImageView secondPaletteSwatch5,
            ImageView secondPaletteSwatch6,
            ImageView secondPaletteSwatch7,
            ImageView secondPaletteSwatch8,
            ImageView secondPaletteSwatch9,
            LinearLayout firstExtraRow,
            LinearLayout secondExtraRow,
            LinearLayout firstPaletteCustomRow,
            LinearLayout secondPaletteCustomRow,
            LinearLayout thirdPaletteCustomRow,
            ImageView thirdPaletteSwatch1,
            ImageView thirdPaletteSwatch2,
            ImageView thirdPaletteSwatch3,
            ImageView thirdPaletteSwatch4,
            ImageView thirdPaletteSwatch5,
            ImageView thirdPaletteSwatch6,
            ImageView thirdPaletteSwatch7,
            ImageView thirdPaletteSwatch8,
            ImageView thirdPaletteSwatch9,
            LinearLayout classicSchemeRow,
            LinearLayout draculaSchemeRow,
            LinearLayout lightGreenSchemeRow,
            LinearLayout matrixSchemeRow,
            LinearLayout negativeSchemeRow,
            LinearLayout skySchemeRow,
            ShapeableImageView customImageThumb,
            ShapeableImageView customImageCheck,
            ShapeableImageView image1Thumb,
            ShapeableImageView image1Check,
            ShapeableImageView image2Thumb,
            ShapeableImageView image2Check,
            ShapeableImageView image3Thumb,
            ShapeableImageView image3Check,
            ShapeableImageView image4Thumb,
            ShapeableImageView image4Check,
            ShapeableImageView image5Thumb,
            ShapeableImageView image5Check,
            ShapeableImageView image6Thumb,
            ShapeableImageView image6Check,
            ImageView classicSchemeCheck,
            ImageView draculaSchemeCheck,
            ImageView lightGreenSchemeCheck,
            ImageView matrixSchemeCheck,
            ImageView negativeSchemeCheck,
            ImageView skySchemeCheck,
            SeekBar textSizeSeekBar,
            TextView casualFontSample,
            TextView sansSerifFontSample,
            TextView serifFontSample,
            TextView serifMonospaceFontSample,
            TextView textSizeLabel) {
        // The constructor only assigns and reads no field, so the order of these lines carries no
        // dependency.
        this.root = root;
        this.customImageFrame = customImageFrame;
        this.image1Frame = image1Frame;
        this.image2Frame = image2Frame;
        this.image3Frame = image3Frame;
        this.image4Frame = image4Frame;
        this.image5Frame = image5Frame;
        this.image6Frame = image6Frame;
        // Font rows arrive in the order casual, custom, default, sans serif, serif, serif
        // monospace, not in FontType's declared order, so rows match constants by name, not by
        // ordinal.
        this.casualFontRow = casualFontRow;
        this.customFontRow = customFontRow;
        this.defaultFontRow = defaultFontRow;
        this.sansSerifFontRow = sansSerifFontRow;
        this.serifFontRow = serifFontRow;
        this.serifMonospaceFontRow = serifMonospaceFontRow;
        this.firstPaletteSwatch1 = firstPaletteSwatch1;
        this.firstPaletteSwatch2 = firstPaletteSwatch2;
        this.firstPaletteSwatch3 = firstPaletteSwatch3;
        this.firstPaletteSwatch4 = firstPaletteSwatch4;
        this.firstPaletteSwatch5 = firstPaletteSwatch5;
        this.firstPaletteSwatch6 = firstPaletteSwatch6;
        this.firstPaletteSwatch7 = firstPaletteSwatch7;
        this.firstPaletteSwatch8 = firstPaletteSwatch8;
        this.firstPaletteSwatch9 = firstPaletteSwatch9;
        this.secondPaletteSwatch1 = secondPaletteSwatch1;
        this.secondPaletteSwatch2 = secondPaletteSwatch2;
        this.secondPaletteSwatch3 = secondPaletteSwatch3;
        this.secondPaletteSwatch4 = secondPaletteSwatch4;
        this.secondPaletteSwatch5 = secondPaletteSwatch5;
        this.secondPaletteSwatch6 = secondPaletteSwatch6;
        this.secondPaletteSwatch7 = secondPaletteSwatch7;
        this.secondPaletteSwatch8 = secondPaletteSwatch8;
        this.secondPaletteSwatch9 = secondPaletteSwatch9;
        this.firstExtraRow = firstExtraRow;
        this.secondExtraRow = secondExtraRow;
        this.firstPaletteCustomRow = firstPaletteCustomRow;
        this.secondPaletteCustomRow = secondPaletteCustomRow;
        this.thirdPaletteCustomRow = thirdPaletteCustomRow;
        this.thirdPaletteSwatch1 = thirdPaletteSwatch1;
        this.thirdPaletteSwatch2 = thirdPaletteSwatch2;
        this.thirdPaletteSwatch3 = thirdPaletteSwatch3;
        this.thirdPaletteSwatch4 = thirdPaletteSwatch4;
        this.thirdPaletteSwatch5 = thirdPaletteSwatch5;
        this.thirdPaletteSwatch6 = thirdPaletteSwatch6;
        this.thirdPaletteSwatch7 = thirdPaletteSwatch7;
        this.thirdPaletteSwatch8 = thirdPaletteSwatch8;
        this.thirdPaletteSwatch9 = thirdPaletteSwatch9;
        this.classicSchemeRow = classicSchemeRow;
        this.draculaSchemeRow = draculaSchemeRow;
        this.lightGreenSchemeRow = lightGreenSchemeRow;
        this.matrixSchemeRow = matrixSchemeRow;
        this.negativeSchemeRow = negativeSchemeRow;
        this.skySchemeRow = skySchemeRow;
        // Thumbs and checks are assigned in pairs, each check beside the thumb of the same
        // background.
        this.customImageThumb = customImageThumb;
        this.customImageCheck = customImageCheck;
        this.image1Thumb = image1Thumb;
        this.image1Check = image1Check;
        this.image2Thumb = image2Thumb;
        this.image2Check = image2Check;
        this.image3Thumb = image3Thumb;
        this.image3Check = image3Check;
        this.image4Thumb = image4Thumb;
        this.image4Check = image4Check;
        this.image5Thumb = image5Thumb;
        this.image5Check = image5Check;
        this.image6Thumb = image6Thumb;
        this.image6Check = image6Check;
        // Scheme checks are assigned in the order of the scheme rows, so the nth check and the nth
        // row name the same scheme.
        this.classicSchemeCheck = classicSchemeCheck;
        this.draculaSchemeCheck = draculaSchemeCheck;
        this.lightGreenSchemeCheck = lightGreenSchemeCheck;
        this.matrixSchemeCheck = matrixSchemeCheck;
        this.negativeSchemeCheck = negativeSchemeCheck;
        this.skySchemeCheck = skySchemeCheck;
        // The size controls and the font samples come last, with textSizeLabel set from the final
        // parameter.
        this.textSizeSeekBar = textSizeSeekBar;
        this.casualFontSample = casualFontSample;
        this.sansSerifFontSample = sansSerifFontSample;
        this.serifFontSample = serifFontSample;
        this.serifMonospaceFontSample = serifMonospaceFontSample;
        this.textSizeLabel = textSizeLabel;
    }
}
