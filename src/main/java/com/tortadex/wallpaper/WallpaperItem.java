package com.tortadex.wallpaper;

/**
 * A picture wallpaper of the editor's collection.
 */
public class WallpaperItem {
}
