package app.billing;

import com.android.billingclient.api.i;

import java.util.List;

/** The purchases that Play Billing reported as bought: purchases.BillingManager, under the name that the PRIME purchase uses. */
public class BillingManager extends purchases.BillingManager {

    public static void onPurchasesResult(BillingManager manager, i result, List<Object> list) {
        handleResponse(manager, result, list);
    }
}
