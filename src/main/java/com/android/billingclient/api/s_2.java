package com.android.billingclient.api;

import app.core.TaggedHolder;

/** A product to query (stand-in for Google Play Billing's): its id and type from the builder. */
public class s_2 {
    private final String productId;
    public final String productType;

    public s_2(TaggedHolder builder) {
        this.productId = (String) builder.value;
        this.productType = (String) builder.extra;
    }

    public String a() {
        return productId;
    }
}
