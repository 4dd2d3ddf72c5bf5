package numbertext;

/**
 * Numbers as text.
 */
public final class NumberText {

    /** The number followed by suffix. */
    public static String concat(int value, String suffix) {
        return value + suffix;
    }
}
