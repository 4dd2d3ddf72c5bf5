package billing;

import com.android.billingclient.api.o_2;

/** A product-details query: it keeps the last answer and passes it on. */
public class ProductQuery {
    public final ProductCache cache = new ProductCache();
    public o_2 listener;
}
