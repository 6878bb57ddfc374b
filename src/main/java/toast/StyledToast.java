package toast;

import android.content.Context;
import android.widget.Toast;

/** A toast whose look and duration follow its type; an error stays long. */
public final class StyledToast {
    private final Toast toast;

    public StyledToast(Context context, String message, ToastType type) {
        // The application context keeps the toast from holding on to a short-lived activity.
        toast = Toast.makeText(context.getApplicationContext(), message,
                type == ToastType.ERROR ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public void show() {
        toast.show();
    }
}
