package billingclient;

/** Stand-in for the Play billing service (see README): one product of a purchase flow. */
public final class ProductDetailsParams {
    public final ProductDetails a;
    /** Offer token. */
    public final String b;

    public ProductDetailsParams(A.n_2 builder) {
        a = (ProductDetails) builder.e;
        b = (String) builder.f;
    }
}
