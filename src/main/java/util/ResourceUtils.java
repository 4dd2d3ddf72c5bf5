package util;

import android.content.Context;
import android.content.res.TypedArray;

/** Reads values of the theme. */
public final class ResourceUtils {
    /** The colour that the context's theme gives the attribute. */
    public static int getColorAttr(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }
}
