package app.apk;

/**
 * Told of an item, for instance one going back to its pool.
 */
public interface Listener {
    void onItem(Object item);
}
