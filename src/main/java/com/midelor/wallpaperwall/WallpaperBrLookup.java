package com.midelor.wallpaperwall;

import android.util.SparseArray;

/**
 * The names of the com.midelor.wallpaperwall binding variables by id: only "_all".
 */
public class WallpaperBrLookup {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }
}
