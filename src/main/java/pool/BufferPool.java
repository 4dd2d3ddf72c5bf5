package pool;

/** Lends arrays of a size and type, and takes them back. */
public interface BufferPool {
    Object obtain(int size, Class<?> type);

    void release(Object array);
}
