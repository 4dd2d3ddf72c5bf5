/*
 * Maps each binding root tag, which is the layout path with a "_0" suffix, to that layout's
 * resource id, for the module's two preview layouts.
 */
package com.midelor.wallpaperwall;

import java.util.HashMap;

/**
 * The com.midelor.wallpaperwall data-binding layouts by their root tag.
 */
public class WallpaperLayoutLookup {
    public static final HashMap<String, Integer> keys = new HashMap<>(2);

    static {
        keys.put("layout/wallpaper_wall_preview_image_item_0", com.midelor.wallpaperwall.R.layout.wallpaper_wall_preview_image_item);
        keys.put("layout/wallpaper_wall_preview_layout_0", com.midelor.wallpaperwall.R.layout.wallpaper_wall_preview_layout);
    }
}
