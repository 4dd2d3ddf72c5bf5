// Stand-in for Google Play Billing's ProductDetails (not served by any registry here): d is the
// product type, h the subscription offers.
package com.android.billingclient.api;

import java.util.List;

public class n_2 {
    public String d;
    public List h;
}
