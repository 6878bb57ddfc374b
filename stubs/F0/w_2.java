package F0;

/**
 * Stand-in for the Play billing service (see README): holds the context (b), the purchases
 * listener (c) and the two receivers (e, f).
 */
public final class w_2 {
    public Object b;
    public Object c;
    public Object e;
    public Object f;
}
