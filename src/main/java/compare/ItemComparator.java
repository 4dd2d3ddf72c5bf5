/*
 * Kind 1 orders ResolveInfo entries by service class name; any other kind reports every pair as
 * equal.
 */
package compare;

import android.content.pm.ResolveInfo;

import java.util.Comparator;

/** Orders live wallpapers; kind 1 by their names. */
public class ItemComparator implements Comparator<Object> {
    private final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 1) {
            // Compares full class names as strings, so com.a.Z sorts before com.b.A.
            return ((ResolveInfo) a).serviceInfo.name.compareTo(((ResolveInfo) b).serviceInfo.name);
        }
        return 0;
    }
}
