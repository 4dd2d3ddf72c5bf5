// Stand-in for Google Play Billing's internal logger and intent reader (not served by any registry
// here).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class zzb {
    public static void zzl(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code in the intent's "RESPONSE_CODE", or 6 (ERROR) without one. */
    public static BillingResult zze(Intent intent, String tag) {
        return new BillingResult(intent == null ? 6 : intent.getIntExtra("RESPONSE_CODE", 6));
    }
}
