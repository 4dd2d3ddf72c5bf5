// Stand-in for Google Play Billing's telemetry event builder (not served by any registry here): the
// parts are dropped.
package com.google.android.gms.internal.play_billing;

public class zzhd {
    public zzhd zzn(zzgu config) {
        return this;
    }

    public zzhd zzl(zzga event) {
        return this;
    }

    public zzhd zzm(zzge event) {
        return this;
    }

    public zzhe zzf() {
        return new zzhe();
    }
}
