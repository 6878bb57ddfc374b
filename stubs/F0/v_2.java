package F0;

import android.content.Context;

/** Stand-in for the Play billing service (see README): a purchase-broadcast receiver. */
public final class v_2 {
    /** Unregisters; the stand-in registers nothing. */
    public void b(Context context) {
    }
}
