package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * A pair of values that a finished task hands on.
 */
public final class g {
    public final Object a;
    public final Object b;

    public g(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
