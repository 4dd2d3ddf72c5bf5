// Stand-in for Google Play Billing's BillingClient (not served by any registry here): no purchase
// flow can start, so connecting and launching answer BILLING_UNAVAILABLE (3), and a product's
// details come back as code 3 with none. The purchases listener is kept but never told of a
// purchase.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;

public class BillingClient {
    public final q_2 listener;

    public BillingClient(q_2 listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        i result = new i();
        result.a = 3;
        stateListener.onBillingSetupFinished(result);
    }

    public BillingResult c(Activity activity, b_2 flowParams) {
        return new BillingResult(3);
    }

    public void queryProductDetails(String productId, o_2 detailsListener) {
        i result = new i();
        result.a = 3;
        detailsListener.onProductDetailsResponse(result, new ArrayList());
    }
}
