/*
 * Takes bytes as slices of arrays, and can be flushed and closed.
 */
package stream;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Receives bytes.
 */
public interface Sink extends Closeable, Flushable {

    void write(byte[] data, int offset, int count) throws IOException;
}
