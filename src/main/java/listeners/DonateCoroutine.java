package listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.SupportProjectActivity;

/**
 * The support screen's IO job: decodes the header picture off the main thread and shows it in
 * icon_image. The binding exists when the job starts; the billing manager may not yet.
 */
public final class DonateCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SupportProjectActivity activity;

    /**
     * The completion continuation is not stored.
     */
    public DonateCoroutine(SupportProjectActivity activity, Continuation<? super Unit> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Decoded on the thread running this block; only setting the view goes to the main thread.
        Bitmap picture = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_donate);
        activity.runOnUiThread(() -> activity.binding.iconImage.setImageBitmap(picture));
        return Unit.INSTANCE;
    }
}
