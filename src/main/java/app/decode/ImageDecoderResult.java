package app.decode;

/** Whether an option can be used here. */
public interface ImageDecoderResult {
    boolean isAvailable();
}
