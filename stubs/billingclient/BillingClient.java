package billingclient;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import F0.o_2;
import F0.r_2;
import F0.w_2;

/**
 * Stand-in for the Play billing service (see README), not the real library. There is no store on
 * this machine: the client never becomes ready, so it never loads products and never reports a
 * purchase, and every call answers "billing unavailable". The fields are the ones
 * SupportProjectActivity's inlined purchase and teardown code reads; they keep their
 * "not connected" values.
 */
public final class BillingClient {
    /** Hears the end of startConnection. */
    public interface SetupListener {
        void onSetupFinished(BillingResult result);
    }

    /** Hears the product details asked for. */
    public interface ProductsListener {
        void onProducts(BillingResult result, List<ProductDetails> products);
    }

    /** Hears owned purchases, and purchase updates when it is the client's listener. */
    public interface PurchasesListener {
        void onPurchases(BillingResult result, List<Purchase> purchases);
    }

    /** Hears the end of a consume. */
    public interface ConsumeListener {
        void onConsumed(BillingResult result, String purchaseToken);
    }

    /** Connection state: 0 disconnected, 3 closed. */
    public int a;
    public String b = "";
    public Handler c;
    public w_2 d;
    public final Context e;
    public Object g;
    public o_2 h;
    public boolean i;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public final Object t = new Object();
    public boolean u;
    public ExecutorService v;
    private final PurchasesListener listener;

    public BillingClient(Context context, PurchasesListener listener) {
        this.e = context;
        this.listener = listener;
    }

    /**
     * Always false here, unlike the Play Billing client, which reports true once a connection is
     * set up.
     */
    public boolean isReady() {
        return false;
    }

    public void startConnection(SetupListener setupListener) {
        // Always answers code 3 before returning, even where the Play Billing client would connect
        // to the store.
        setupListener.onSetupFinished(r_2.UNAVAILABLE);
    }

    public void queryProductDetails(List<String> productIds, String productType, ProductsListener productsListener) {
        productsListener.onProducts(r_2.UNAVAILABLE, Collections.emptyList());
    }

    public void queryPurchases(String productType, PurchasesListener purchasesListener) {
        purchasesListener.onPurchases(r_2.UNAVAILABLE, Collections.emptyList());
    }

    public void consume(String purchaseToken, ConsumeListener consumeListener) {
        consumeListener.onConsumed(r_2.UNAVAILABLE, purchaseToken);
    }

    /** Hands a purchase-flow result to the purchases listener. */
    public void d(BillingResult result) {
        listener.onPurchases(result, null);
    }

    /** Runs a call on the billing service; there is none, so nothing runs. */
    public Future f(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return null;
    }

    /** Logs a failure event. */
    public void g(Object event) {
        Log.d("BillingClient", String.valueOf(event));
    }

    /** Logs an event. */
    public void h(Object event) {
        Log.d("BillingClient", String.valueOf(event));
    }
}
