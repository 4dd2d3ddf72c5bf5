package encoding;

import java.security.MessageDigest;

/** Adds an option's key and value to a cache key's digest. */
public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
