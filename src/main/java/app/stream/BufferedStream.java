package app.stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

import app.pool.BufferPool;

/** A buffered stream whose buffer is lent by a pool; release gives it back. */
public class BufferedStream extends BufferedInputStream {
    private final BufferPool pool;

    public BufferedStream(InputStream in, BufferPool pool) {
        super(in, 1);
        this.pool = pool;
        buf = pool.obtain(65536);
    }

    /** Gives the buffer back to the pool; the stream is not read afterwards. */
    public synchronized void release() {
        if (buf != null) {
            pool.release(buf);
            buf = null;
        }
    }
}
