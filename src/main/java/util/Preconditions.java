/*
 * Returns a value unchanged, or throws NullPointerException with the message when the value is
 * null.
 */
package util;

/** Argument checks. */
public final class Preconditions {
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
