package app.apk;

/**
 * Makes a new item for a pool.
 */
public interface ItemFactory {
    Object create();
}
