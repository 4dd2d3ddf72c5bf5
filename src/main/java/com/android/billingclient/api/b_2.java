package com.android.billingclient.api;

import java.util.List;

/**
 * Billing flow parameters (stand-in for Google Play Billing's builder): a is the products; the
 * picker's preferences hold their SharedPreferences in b.
 */
public class b_2 {
    public List a;
    public Object b;

    public b_2 c() {
        return this;
    }
}
