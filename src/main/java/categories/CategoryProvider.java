/*
 * Looks categories up by collection id in a plain map, so an unknown id gives null.
 */
package categories;

import java.util.HashMap;
import java.util.Map;

/** The categories by collection id. */
public class CategoryProvider {
    public final Map<String, Category> categories = new HashMap<>();

    public Category getCategory(String collectionId) {
        return categories.get(collectionId);
    }
}
