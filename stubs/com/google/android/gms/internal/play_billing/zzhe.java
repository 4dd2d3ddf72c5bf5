// Stand-in for Google Play Billing's telemetry event (not served by any registry here).
package com.google.android.gms.internal.play_billing;

public class zzhe {
    public static zzhd zzy() {
        return new zzhd();
    }
}
