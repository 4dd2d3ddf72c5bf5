// Stand-in for Google Play Billing's ProductDetailsResponseListener (not served by any registry
// here).
package com.android.billingclient.api;

import java.util.ArrayList;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, ArrayList productDetails);
}
