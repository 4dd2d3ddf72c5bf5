package encoding;

/** Options of an encoding. */
public class EncodeOptions {
}
