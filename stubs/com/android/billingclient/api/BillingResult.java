// Stand-in for Google Play Billing's BillingResult (not served by any registry here): a is the
// response code.
package com.android.billingclient.api;

public class BillingResult {
    public final int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }
}
