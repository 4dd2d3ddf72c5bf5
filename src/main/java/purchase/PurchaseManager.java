package purchase;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.f0;

import app.billing.BillingManager;
import app.core.TaggedHolder;
import app.core.TaskHandler;
import app.theme.ui.DelegatingCallback;
import billing.BillingHelper;
import billing.ProductQuery;
import pellanor.TaggedCallback;

/**
 * Starts purchases on its activity through the billing client, which tells billingManager of
 * purchases updates. A purchase first connects to billing, whose result the billing helper's
 * TaggedHolder takes (a failure is told as an error message), then asks for the product's
 * details; the product cache keeps them and hands them to the purchase launch.
 */
public class PurchaseManager extends BillingHelper {
    public final BillingManager billingManager = new BillingManager();
    public final ProductQuery productQuery = new ProductQuery();
    public final BillingClient billingClient;

    public PurchaseManager() {
        f0 owner = new f0();
        owner.b_4 = billingManager;
        billingClient = new BillingClient(new DelegatingCallback(owner, 0));
    }

    public void purchase(String productId) {
        PurchaseRequest request = new PurchaseRequest();
        request.manager = this;
        request.key = productId;
        productQuery.listener = (result, details) -> new TaskHandler(0, new b_2(), request).onProductDetailsResponse(new BillingResult(result.a), details);
        showErrors = true;
        billingClient.startConnection(new TaggedHolder(1, this, (Runnable) () -> billingClient.queryProductDetails(productId, new TaggedCallback(productQuery, 0)))::onBillingResult);
    }

    public static void onLaunchResult(PurchaseManager manager, BillingResult result) {
        Log.i("PurchaseManager", "Purchase flow launched: " + result.a);
    }

    public static void onQueryFailed(PurchaseManager manager, BillingResult result) {
        Log.w("PurchaseManager", "No product details: " + result.a);
    }
}
