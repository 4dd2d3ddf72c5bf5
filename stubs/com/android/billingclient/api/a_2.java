// Stand-in for Google Play Billing's client (not served by any registry here). Billing is always
// unavailable (code 3): a purchase is never made, and the purchases listener hears so on the main
// thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.concurrent.TaskRunnable;

public class a_2 {
    public final Broadcasts d;

    public a_2(PurchasesListener listener) {
        this.d = new Broadcasts(listener);
    }

    /** Launches a purchase flow. */
    public BillingResult c(Activity activity, Object params) {
        BillingResult result = new BillingResult(3);
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(1, result, this));
        return result;
    }

    public static class Broadcasts {
        public final PurchasesListener b;

        Broadcasts(PurchasesListener listener) {
            this.b = listener;
        }
    }

    public interface PurchasesListener {
        void f(BillingResult result, List<?> purchases);
    }
}
