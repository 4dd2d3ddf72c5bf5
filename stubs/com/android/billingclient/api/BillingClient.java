// Stand-in for Google Play Billing's BillingClient (not served by any registry here): no purchase
// flow can start, so launching answers BILLING_UNAVAILABLE (3).
package com.android.billingclient.api;

import android.app.Activity;

public class BillingClient {
    public BillingResult c(Activity activity, b_2 flowParams) {
        return new BillingResult(3);
    }
}
