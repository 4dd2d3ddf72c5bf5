/*
 * Validates HTTP header names and values, throwing NullPointerException for null and
 * IllegalArgumentException that names the bad character's code and index.
 */
package headers;

/** Checks an HTTP header's name and value for characters a header may not hold. */
public final class HeaderUtils {
    public static void checkName(String name) {
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Rejects space, control characters and DEL or above, so a name holds only visible
            // ASCII; for example, "Content Type" fails with char 32 at 7.
            if (c <= ' ' || c >= '\u007f') {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    /** A value may hold tabs and printable ASCII. */
    public static void checkValue(String value, String name) {
        if (value == null) {
            throw new NullPointerException("value for name " + name + " == null");
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Unlike a name, an empty value passes, and a space is allowed, since only codes up to
            // 0x1f other than tab, and 0x7f or above, are refused.
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value: " + value);
            }
        }
    }
}
