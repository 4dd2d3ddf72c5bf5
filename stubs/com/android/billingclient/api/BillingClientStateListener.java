// Stand-in for Google Play Billing's BillingClientStateListener (not served by any registry here):
// told how connecting to billing ended.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(i result);
}
