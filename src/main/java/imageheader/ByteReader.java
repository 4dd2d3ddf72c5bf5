/*
 * Declares reading an image header as bulk reads into a buffer, skips and small integer reads, any
 * of which may throw IOException.
 */
package imageheader;

import java.io.IOException;

/** Reads an image header's bytes. */
public interface ByteReader {
    int read(byte[] buffer, int byteCount) throws IOException;

    long skip(long count) throws IOException;

    short readUInt8() throws IOException;

    int readUInt16() throws IOException;
}
