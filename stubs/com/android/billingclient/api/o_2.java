// Stand-in for a Google Play Billing internal product-details listener (not served by any
// registry here).
package com.android.billingclient.api;

import java.util.ArrayList;

public interface o_2 {
    void onProductDetailsResponse(i result, ArrayList productDetails);
}
