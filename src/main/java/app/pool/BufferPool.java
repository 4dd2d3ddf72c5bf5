package app.pool;

/** Lends byte buffers and takes them back. */
public interface BufferPool {
    byte[] obtain(int size);

    void release(byte[] buffer);
}
