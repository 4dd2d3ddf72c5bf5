package com.android.billingclient.api;

/**
 * One product's billing flow parameters (stand-in for Google Play Billing's builder): the product
 * and, for a subscription, the offer token c.
 */
public class c_2 {
    public n_2 product;
    public String c;

    public c_2(int kind) {
    }

    public c_2 k(n_2 product) {
        this.product = product;
        return this;
    }

    public c_2 a() {
        return this;
    }
}
