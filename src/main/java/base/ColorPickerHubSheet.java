/*
 * Holds one test that accepts null: true only for a collection with at least one element.
 */
package base;

import java.util.Collection;

/** Collection checks. */
public final class ColorPickerHubSheet {
    public static boolean isNotEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }
}
