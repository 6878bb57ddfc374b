package F0;

import billingclient.BillingResult;

/** Stand-in for the Play billing service (see README): log events, as plain text. */
public final class p_2 {
    public static Object a(int reason, int operation, BillingResult result) {
        return "event " + reason + ", operation " + operation + ", code " + result.responseCode;
    }

    public static Object b(int reason) {
        return "event " + reason;
    }
}
