package encoding;

import java.io.File;

/** Writes data into a file; answers whether it was all written. */
public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
