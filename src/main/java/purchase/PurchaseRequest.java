package purchase;

/** A purchase asked for, under key. */
public class PurchaseRequest {
    public PurchaseManager manager;
    public String key;
}
