package pool;

/** A key that goes back to its pool when it is not stored. */
public interface Poolable {
    void offer();
}
