// Stand-in for Google Play Billing's telemetry sender (not served by any registry here): nothing is
// sent.
package com.android.billingclient.api;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzhe;

public class k0_2 {
    public k0_2(Context context) {
    }

    public void b(zzhe event) {
    }
}
