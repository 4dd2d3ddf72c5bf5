package a5;

/**
 * Text helpers for the editor.
 */
public final class Interpolations {

    /** The number followed by suffix. */
    public static String concat(int value, String suffix) {
        return value + suffix;
    }
}
