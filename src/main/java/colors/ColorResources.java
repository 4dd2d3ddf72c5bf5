/*
 * Gets a colour by resource id with no theme applied.
 */
package colors;

import android.content.res.Resources;

/**
 * Reads colour resources.
 */
public final class ColorResources {

    public static int getColor(Resources resources, int id) {
        return resources.getColor(id, null);
    }
}
