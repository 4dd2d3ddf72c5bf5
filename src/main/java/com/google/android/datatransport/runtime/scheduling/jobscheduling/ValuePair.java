package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * A pair of values that a finished task hands on.
 */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
