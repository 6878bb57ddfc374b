package billingclient;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Stand-in for the Play billing service (see README): a product as the store describes it. The
 * stand-in never makes one, since its client never connects.
 */
public final class ProductDetails {
    public JSONObject b;
    /** Product id. */
    public String c;
    /** Product type: "inapp", "subs" or "play_pass_subs". */
    public String d;
    public String f;
    public String g;
    /** Subscription offers, null for a one-time product. */
    public ArrayList h;
    public OneTimeOfferDetails oneTimeOffer;

    public OneTimeOfferDetails a() {
        return oneTimeOffer;
    }
}
