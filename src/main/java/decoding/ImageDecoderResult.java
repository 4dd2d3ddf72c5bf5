package decoding;

/** Whether the previewed option is on. */
public interface ImageDecoderResult {
    boolean isEnabled();
}
