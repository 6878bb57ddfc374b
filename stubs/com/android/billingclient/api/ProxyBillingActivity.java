package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Play billing service (see README): the screen that would show the store's
 * purchase dialog. There is no store, so it closes at once.
 */
public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No result is set, so the caller gets RESULT_CANCELED.
        finish();
    }
}
