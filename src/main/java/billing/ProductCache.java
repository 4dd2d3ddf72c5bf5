package billing;

import java.util.ArrayList;

/** The product details last received; the list is also the lock. */
public class ProductCache {
    public final ArrayList productDetails = new ArrayList();
}
