package billingclient;

import java.util.List;

/**
 * Stand-in for the Play billing service (see README): an owned purchase. The stand-in never
 * reports one.
 */
public final class Purchase {
    public List<String> products;
    public String purchaseToken;
    /** False while the payment is still pending. */
    public boolean purchased;
}
