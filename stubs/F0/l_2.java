package F0;

import android.os.Bundle;

import java.util.concurrent.Callable;

import billingclient.BillingClient;
import billingclient.BillingFlowParams;

/**
 * Stand-in for the Play billing service (see README): the request for a buy intent with extra
 * params. There is no service to ask, so it answers nothing.
 */
public final class l_2 implements Callable<Bundle> {
    public l_2(BillingClient client, int apiVersion, String productId, String productType, BillingFlowParams params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return null;
    }
}
