// Stand-in for Google Play Billing's subscription offer (not served by any registry here): a is
// its token.
package com.android.billingclient.api;

public class m_2 {
    public String a;
}
