// Stand-in for a Google Play Billing internal class (not served by any registry here): only the
// field that the program reads.
package com.android.billingclient.api;

public class t_2 {
    public String a;
}
