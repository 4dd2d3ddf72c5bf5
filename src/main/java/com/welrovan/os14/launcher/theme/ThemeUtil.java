package com.welrovan.os14.launcher.theme;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Colours of the applied theme.
 */
public final class ThemeUtil {

    /** The theme's accent colour. */
    public static int getColorAttr(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        try {
            return a.getColor(0, 0xFF007AFF);
        } finally {
            a.recycle();
        }
    }
}
