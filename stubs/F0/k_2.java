package F0;

import android.os.Bundle;

import java.util.concurrent.Callable;

import billingclient.BillingClient;

/**
 * Stand-in for the Play billing service (see README): the request for a buy intent by product id
 * and type. There is no service to ask, so it answers nothing.
 */
public final class k_2 implements Callable<Bundle> {
    public k_2(BillingClient client, String productId, String productType, int operation) {
    }

    @Override
    public Bundle call() {
        return null;
    }
}
