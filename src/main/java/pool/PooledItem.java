package pool;

/**
 * An item of an object pool.
 */
public class PooledItem {
}
