package billingclient;

/** Stand-in for the Play billing service (see README): the offer of a one-time product. */
public final class OneTimeOfferDetails {
    /** Offer token. */
    public String c;
    public String formattedPrice;
}
