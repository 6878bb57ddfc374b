package billingclient;

/** Stand-in for the Play billing service (see README): one subscription offer (a = offer token). */
public final class SubscriptionOfferDetails {
    public String a;
}
