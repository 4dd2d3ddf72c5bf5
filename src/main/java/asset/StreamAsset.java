package asset;

import java.io.InputStream;

/**
 * An image that is read from a stream.
 */
public abstract class StreamAsset {

    /** The image's bytes, or null when they cannot be had. */
    public abstract InputStream openStream();
}
