package A;

/** Stand-in for the Play billing service (see README): builder of ProductDetailsParams. */
public final class n_2 {
    /** ProductDetails. */
    public Object e;
    /** Offer token. */
    public Object f;

    public n_2(int kind, boolean flag) {
    }
}
