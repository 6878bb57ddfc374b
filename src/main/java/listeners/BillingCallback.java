package listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.quavilio.texteditor.R;
import ru.quavilio.texteditor.activity.SupportProjectActivity;
import widgetsupport.ActionListener;

/**
 * The support screen's toolbar listener (back arrow) and the billing callback through which
 * billing.BillingManager reports to the screen. BillingManager calls it on the main thread.
 */
public final class BillingCallback implements ActionListener {
    private final SupportProjectActivity activity;

    public BillingCallback(SupportProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationClick() {
        // The back arrow closes the support screen.
        activity.finish();
    }

    /** No billing, or the product can't be bought now. */
    public void onBillingUnavailable() {
        activity.binding.infoPanel.showMessageRes(R.string.billing_unavailable);
    }

    /** The store's prices, by product id. */
    public void onPricesLoaded(HashMap<String, String> prices) {
        activity.showPrices(prices);
    }

    /** Paid and consumed product ids, once per purchase. */
    public void onPurchased(List<String> productIds) {
        // A new list is handed on, so the activity never holds the caller's list.
        activity.onPurchased(new ArrayList<>(productIds));
    }
}
