package handlers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import util.UiUtils;

import config.BackgroundType;
import databinding.ActivitySettingsBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.SettingsActivity;
import settings.AppSettings;

/**
 * Themes the settings screen from the current settings: the background picture is decoded on the IO
 * dispatcher, then the toolbar, the preview's panel and icons, its background and its editor take the
 * settings on the main thread. Run at start and on every appearance change (ThemeChangeHandler 3).
 */
public final class SettingsLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /** The built-in pictures of BackgroundType.IMAGE_1..IMAGE_6, in that order. */
    static final int[] IMAGES = {R.drawable.bg_image_1, R.drawable.bg_image_2, R.drawable.bg_image_3,
            R.drawable.bg_image_4, R.drawable.bg_image_5, R.drawable.bg_image_6};

    public final SettingsActivity activity;

    public SettingsLoader(SettingsActivity activity, Continuation<? super Unit> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // 1024 keeps the picture's longer side under 2048 pixels. Decoding runs on whichever
        // dispatcher launched this block, the IO one in ThemeChangeHandler.
        Bitmap background = decodeBackground(activity, AppSettings.backgroundType, 1024);
        // Views are themed on the main thread; a null picture is passed on as it is.
        activity.runOnUiThread(() -> apply(background));
        return Unit.INSTANCE;
    }

    private void apply(Bitmap background) {
        ActivitySettingsBinding binding = activity.binding;
        int panel = AppSettings.panelColor;
        int icon = AppSettings.panelIconColor;
        binding.toolbar.applyColors(panel, icon);
        binding.previewImage7.setImageDrawable(new ColorDrawable(panel));
        ColorStateList tint = ColorStateList.valueOf(icon);
        for (ImageView view : new ImageView[] {binding.previewImage1, binding.previewImage2, binding.previewImage3, binding.previewImage4, binding.previewImage5}) {
            view.setImageTintList(tint);
        }
        // With no picture (NONE or an undecodable file), the scheme's background colour is shown
        // instead.
        if (background != null) {
            binding.previewImage6.setImageBitmap(background);
        } else {
            binding.previewImage6.setImageDrawable(new ColorDrawable(AppSettings.colorScheme.backgroundColor));
        }
        binding.previewEditor.applySettings();
    }

    /** The picture of a background type, scaled down to about maxSize pixels; null for NONE or an unreadable file. */
    static Bitmap decodeBackground(Context context, BackgroundType type, int maxSize) {
        if (type == BackgroundType.NONE) {
            return null;
        }
        boolean custom = type == BackgroundType.CUSTOM_IMAGE;
        String path = custom ? UiUtils.customBackgroundFile(context).getPath() : null;
        // Assumes IMAGE_1..IMAGE_6 are declared consecutively in BackgroundType; any other type
        // besides NONE and CUSTOM_IMAGE would index outside IMAGES.
        int resId = custom ? 0 : IMAGES[type.ordinal() - BackgroundType.IMAGE_1.ordinal()];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        decode(context, path, resId, options);
        options.inSampleSize = 1;
        // Doubles the sample size while one more halving would still leave the longer side at
        // least maxSize. For example, 4000x3000 at maxSize 1024 gives 2, about 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(context, path, resId, options);
    }

    private static Bitmap decode(Context context, String path, int resId, BitmapFactory.Options options) {
        // A path means the custom file; otherwise the built-in resource is read.
        return path != null ? BitmapFactory.decodeFile(path, options)
                : BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
