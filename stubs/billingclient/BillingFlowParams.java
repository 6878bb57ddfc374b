package billingclient;

/** Stand-in for the Play billing service (see README): the parameters of one purchase flow. */
public final class BillingFlowParams {
    public boolean a;
    public Object b;
    public Object c;
    public Object d;
}
