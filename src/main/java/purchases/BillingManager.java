package purchases;

import com.android.billingclient.api.i;

import java.util.ArrayList;
import java.util.List;

/** The purchases that Play Billing reported as bought. */
public class BillingManager {
    public final List<Object> purchases = new ArrayList<>();

    /** Keeps the purchases of a successful update (response code 0); other results change nothing. */
    public static void handleResponse(BillingManager manager, i result, List list) {
        if (result != null && result.a == 0 && list != null) {
            manager.purchases.addAll(list);
        }
    }
}
