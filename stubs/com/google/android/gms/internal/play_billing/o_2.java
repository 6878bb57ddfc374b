package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for the Play billing service (see README): logging and reading service answers. */
public final class o_2 {
    /** Response code of a service answer; there is no service, so always an error (6). */
    public static int a(String tag, Bundle bundle) {
        return 6;
    }

    /** Debug message of a service answer. */
    public static String c(String tag, Bundle bundle) {
        return "";
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
