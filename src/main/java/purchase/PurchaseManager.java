package purchase;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b_2;

import java.util.Collections;

/** Starts purchases on its activity through the billing client. */
public class PurchaseManager {
    public Activity activity;
    public BillingClient billingClient = new BillingClient();

    public void purchase(String productId) {
        b_2 params = new b_2();
        params.a = Collections.singletonList(productId);
        onLaunchResult(this, billingClient.c(activity, params));
    }

    public static void onLaunchResult(PurchaseManager manager, BillingResult result) {
        Log.i("PurchaseManager", "Purchase flow launched: " + result.a);
    }

    public static void onQueryFailed(PurchaseManager manager, BillingResult result) {
        Log.w("PurchaseManager", "No product details: " + result.a);
    }
}
