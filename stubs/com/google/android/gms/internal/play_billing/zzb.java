// Stand-in for Google Play Billing's logger (not served by any registry here).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class zzb {

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
