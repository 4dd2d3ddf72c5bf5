package stream;

/**
 * A sink that drops everything written to it.
 */
public final class BlackholeSink implements Sink {

    @Override
    public void write(byte[] data, int offset, int count) {
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
