package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the Play billing service (see README): a list copied from a collection. */
public final class e_2 extends ArrayList<Object> {
    public static e_2 l(Collection<?> items) {
        e_2 list = new e_2();
        list.addAll(items);
        return list;
    }
}
