package billingclient;

/** Stand-in for the Play billing service (see README): the outcome of a billing call. */
public final class BillingResult {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
