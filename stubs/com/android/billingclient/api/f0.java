// Stand-in for a Google Play Billing internal class (not served by any registry here): b_4 holds
// the program's object that it reports to.
package com.android.billingclient.api;

public class f0 {
    public Object b_4;
}
