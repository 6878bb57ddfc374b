package handlers;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ru.quavilio.texteditor.activity.AboutActivity;

/**
 * The About screen's background job: loads the app icon off the main thread and shows it as the
 * logo.
 */
public final class CoroutineBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

  public final AboutActivity activity;

  public CoroutineBlock(AboutActivity activity, Continuation<?> continuation) {
    this.activity = activity;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
    // Getting the icon can be slow, so it is done here rather than on the main thread.
    Drawable icon = activity.getPackageManager().getApplicationIcon(activity.getApplicationInfo());
    // The cast requires binding.image to be an ImageView.
    ImageView logo = (ImageView) activity.binding.image;
    // post hands the drawable to the main thread, where view changes must run.
    logo.post(() -> logo.setImageDrawable(icon));
    return Unit.INSTANCE;
  }
}
