/*
 * Runs as a coroutine body on the dispatcher it is launched with: it decodes the custom background
 * through SettingsLoader, passing 256, and hands the bitmap to the design group's thumbnail.
 */
package handlers;

import android.graphics.Bitmap;

import config.BackgroundType;
import databinding.DesignGroupBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Decodes the user's background picture on the IO dispatcher into the design screen's custom tile. */
public final class CustomImageLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DesignGroupBinding binding;

    public CustomImageLoader(DesignGroupBinding binding, Continuation<? super Unit> continuation) {
        this.binding = binding;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Bitmap bitmap = SettingsLoader.decodeBackground(binding.root.getContext(), BackgroundType.CUSTOM_IMAGE, 256);
        // post runs the setter on the main thread, where views must be changed, while the decoding
        // above stays on the caller's dispatcher.
        binding.customImageThumb.post(() -> binding.customImageThumb.setImageBitmap(bitmap));
        return Unit.INSTANCE;
    }
}
