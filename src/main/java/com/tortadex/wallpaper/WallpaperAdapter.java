package com.tortadex.wallpaper;

import android.view.View;

/**
 * The picture wallpapers' list, shown in host.
 */
public class WallpaperAdapter {
    public final View host;

    public WallpaperAdapter(View host) {
        this.host = host;
    }
}
