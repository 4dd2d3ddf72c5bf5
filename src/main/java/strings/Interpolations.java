package strings;

/**
 * Text with a number in it.
 */
public final class Interpolations {

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
