package com.welrovan.theme.store;

import java.io.Serializable;

/**
 * A wallpaper of the store: its name and the picture's resource.
 */
public class WallpaperInfo implements Serializable {
    public final String name;
    public final int resId;

    public WallpaperInfo(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
