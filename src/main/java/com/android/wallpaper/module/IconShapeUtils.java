package com.android.wallpaper.module;

import android.content.Context;

/** Gives the picker's preferences. */
public final class IconShapeUtils {
    private static final IconShapeUtils INSTANCE = new IconShapeUtils();

    public static IconShapeUtils getInstance() {
        return INSTANCE;
    }

    public Object forContext(Context context) {
        return new PickerPreferences(context);
    }
}
