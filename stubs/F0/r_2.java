package F0;

import billingclient.BillingResult;

/** Stand-in for the Play billing service (see README): the results its calls answer with. */
public final class r_2 {
    public static final BillingResult a = new BillingResult(0, "");
    public static final BillingResult e = new BillingResult(5, "Extra params for the buy intent are not supported.");
    public static final BillingResult i = new BillingResult(-1, "Service disconnected.");
    public static final BillingResult j = new BillingResult(-3, "Timeout.");
    public static final BillingResult k = new BillingResult(-2, "Subscriptions are not supported.");
    public static final BillingResult l = new BillingResult(-2, "Multi-item purchases are not supported.");
    public static final BillingResult m = new BillingResult(-2, "Offer token lists are not supported.");
    public static final BillingResult n = new BillingResult(-2, "Purchases with product details are not supported.");
    public static final BillingResult p = new BillingResult(5, "No purchases listener.");
    public static final BillingResult UNAVAILABLE = new BillingResult(3, "Billing is unavailable.");

    public static BillingResult a(String debugMessage, int responseCode) {
        return new BillingResult(responseCode, debugMessage);
    }
}
