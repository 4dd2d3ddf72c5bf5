// Stand-in for a Google Play Billing internal telemetry record (not served by any registry here).
package com.google.android.gms.internal.play_billing;

public class zzgu {
}
