/*
 * Runs as a coroutine body. All six pictures are decoded first, on whatever thread runs invoke. A
 * single post to the design group's root then hands the finished bitmaps to the tiles, so no view
 * is touched off the main thread.
 */
package handlers;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.material.imageview.ShapeableImageView;

import config.BackgroundType;
import databinding.DesignGroupBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Decodes the six built-in background pictures on the IO dispatcher into the design screen's tiles. */
public final class PreviewLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DesignGroupBinding binding;

    public PreviewLoader(DesignGroupBinding binding, Continuation<? super Unit> continuation) {
        this.binding = binding;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Context context = binding.root.getContext();
        // thumbs[i] shows the picture of types[i], so both arrays must keep the same length and
        // order, because both loops use thumbs.length to index both.
        ShapeableImageView[] thumbs = {binding.image1Thumb, binding.image2Thumb, binding.image3Thumb, binding.image4Thumb, binding.image5Thumb, binding.image6Thumb};
        BackgroundType[] types = {BackgroundType.IMAGE_1, BackgroundType.IMAGE_2, BackgroundType.IMAGE_3,
                BackgroundType.IMAGE_4, BackgroundType.IMAGE_5, BackgroundType.IMAGE_6};
        Bitmap[] bitmaps = new Bitmap[thumbs.length];
        for (int i = 0; i < thumbs.length; i++) {
            // At 256, decodeBackground keeps doubling the sample size while half the longer side
            // stays at least 256. A 1024-pixel picture is sampled at 4 and comes out 256 wide. A
            // null result, for an unreadable picture, leaves that tile empty.
            bitmaps[i] = SettingsLoader.decodeBackground(context, types[i], 256);
        }
        // The bitmaps array is fully filled before this post, so the posted runnable only reads it
        // on the main thread.
        binding.root.post(() -> {
            for (int i = 0; i < thumbs.length; i++) {
                thumbs[i].setImageBitmap(bitmaps[i]);
            }
        });
        return Unit.INSTANCE;
    }
}
