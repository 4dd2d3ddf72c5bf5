package keys;

import java.util.UUID;

/** Makes ids from their text. */
public final class KeyFactory {
    public static UUID fromString(String text) {
        return UUID.fromString(text);
    }
}
