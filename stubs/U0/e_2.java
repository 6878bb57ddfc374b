package U0;

/** Stand-in for the Play billing service (see README): empty subscription-update params. */
public final class e_2 {
}
