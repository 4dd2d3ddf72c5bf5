package pool;

/** A pooled key and value pair. */
public class PoolItem {
    public Object key;
    public Object value;
}
