// Stand-in for a Google Play Billing internal result class (not served by any registry here): a is
// the response code.
package com.android.billingclient.api;

public class i {
    public int a;
}
