/*
 * A null collection counts as empty in both checks, so callers need no separate null test.
 */
package app.common;

import java.util.Collection;

/** Null-safe checks of collections. */
public final class Lists {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
