package options;

/** The pixel format a decode prefers. */
public enum DecodeOptions {
    PREFER_ARGB_8888, PREFER_RGB_565
}
