/*
 * Maps each data-binding root tag of this module's seven layouts to its layout resource id; a tag
 * that is not listed gives null.
 */
package com.welrovan.toolboxlib;

import java.util.HashMap;

/**
 * The com.welrovan.toolboxlib data-binding layouts by their root tag.
 */
public class ToolboxLayoutLookup {
    public static final HashMap<String, Integer> keys = new HashMap<>(7);

    static {
        // Each key is "layout/" plus the layout name plus "_0", for example
        // "layout/toolbox_item_view_0".
        keys.put("layout/toolbox_item_view_0", com.welrovan.toolboxlib.R.layout.toolbox_item_view);
        keys.put("layout/toolbox_lib_activity_layout_0", com.welrovan.toolboxlib.R.layout.toolbox_lib_activity_layout);
        keys.put("layout/toolbox_theme_item_0", com.welrovan.toolboxlib.R.layout.toolbox_theme_item);
        keys.put("layout/toolbox_theme_layout_0", com.welrovan.toolboxlib.R.layout.toolbox_theme_layout);
        keys.put("layout/toolbox_wallpaper_item_0", com.welrovan.toolboxlib.R.layout.toolbox_wallpaper_item);
        keys.put("layout/toolbox_wallpaper_layout_0", com.welrovan.toolboxlib.R.layout.toolbox_wallpaper_layout);
        keys.put("layout/toolbox_weather_ios14_widget_layout_0", com.welrovan.toolboxlib.R.layout.toolbox_weather_ios14_widget_layout);
    }
}
