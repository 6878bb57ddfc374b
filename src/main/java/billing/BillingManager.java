package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import billingclient.BillingClient;
import billingclient.BillingResult;
import billingclient.ProductDetails;
import billingclient.Purchase;
import listeners.BillingCallback;

/**
 * The support screen's billing: creates the client and connects, loads the donation products
 * (products, prices, ready) and credits owned purchases. Donations repeat, so each purchase is
 * consumed before it is credited. Every result reaches the callback on the main thread; the
 * callback is null once the screen is gone.
 */
public final class BillingManager implements BillingClient.PurchasesListener {
    /**
     * Every product ID that is queried. A product the store returns no details for gets no entry
     * in products or prices.
     */
    static final List<String> PRODUCT_IDS = Arrays.asList(
            "donate_1_5_dollar", "donate_3_dollars", "donate_5_dollars", "donate_10_dollars",
            "donate_15_dollars", "donate_30_dollars", "donate_50_dollars", "donate_100_dollars");

    public BillingCallback callback;
    public BillingClient billingClient;
    /** True once the product details have loaded. */
    public boolean ready;
    public final ArrayList<ProductDetails> products = new ArrayList<>();
    public final HashMap<String, String> prices = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingManager(Context context, BillingCallback callback) {
        this.callback = callback;
        billingClient = new BillingClient(context, this);
        // Purchases and products are queried only after a successful connection. On failure, ready
        // stays false and the callback never hears from this path.
        billingClient.startConnection(result -> {
            if (result.responseCode == BillingResult.OK) {
                queryPurchases();
                queryProductDetails();
            }
        });
    }

    /** Credits the purchases the store reports as owned (bought elsewhere or while away). */
    public void queryPurchases() {
        // This result is not moved to the main thread here. consumeAll posts only what reaches the
        // screen.
        billingClient.queryPurchases("inapp", (result, purchases) -> {
            if (result.responseCode == BillingResult.OK) {
                consumeAll(purchases);
            }
        });
    }

    /** Loads the donation products and their prices; a client that isn't ready loads nothing. */
    public void queryProductDetails() {
        if (!billingClient.isReady()) {
            return;
        }
        billingClient.queryProductDetails(PRODUCT_IDS, "inapp", (result, details) -> {
            if (result.responseCode != BillingResult.OK) {
                return;
            }
            // products, prices and ready change only on the main thread, where the callback also
            // runs.
            mainHandler.post(() -> {
                products.clear();
                products.addAll(details);
                prices.clear();
                for (ProductDetails product : details) {
                    // A product whose a() is null stays in products but gets no price entry.
                    if (product.a() != null) {
                        prices.put(product.c, product.a().formattedPrice);
                    }
                }
                ready = true;
                if (callback != null) {
                    callback.onPricesLoaded(prices);
                }
            });
        });
    }

    /** Purchase updates from the purchase flow. */
    @Override
    public void onPurchases(BillingResult result, List<Purchase> purchases) {
        if (result.responseCode == BillingResult.OK) {
            consumeAll(purchases);
        } else if (result.responseCode != BillingResult.USER_CANCELED) {
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onBillingUnavailable();
                }
            });
        }
    }

    private void consumeAll(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only entries with purchased set are consumed and credited.
            if (!purchase.purchased) {
                continue;
            }
            // Consume first, credit after. A failed consume credits nothing.
            billingClient.consume(purchase.purchaseToken, (result, token) -> {
                if (result.responseCode != BillingResult.OK) {
                    return;
                }
                mainHandler.post(() -> {
                    // The screen may be gone by now. With a null callback the result is dropped.
                    if (callback != null) {
                        callback.onPurchased(purchase.products);
                    }
                });
            });
        }
    }
}
