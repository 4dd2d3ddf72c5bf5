// Stand-in for a Google Play Billing internal event logger (not served by any registry here).
package com.android.billingclient.api;

public interface i0_2 {
}
