package collections;

import model.WallpaperItem;

/**
 * Gathers the wallpapers of one category.
 */
public interface WallpaperCollector {
    void add(WallpaperItem item, boolean notify);
}
