/*
 * Adapts an OutputStream to Sink, passing each write, flush and close straight to the stream, with
 * its IOExceptions.
 */
package stream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A sink that writes to an output stream.
 */
public final class OutputStreamSink implements Sink {
    private final OutputStream out;

    public OutputStreamSink(Timeout timeout, OutputStream out) {
        this.out = out;
    }

    @Override
    public void write(byte[] data, int offset, int count) throws IOException {
        out.write(data, offset, count);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
