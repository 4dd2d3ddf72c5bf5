/*
 * Builds this list from up to two sources: downloaded files first, in sorted order, then the keys
 * of the favourites preferences. The first `startIndex` entries are dropped before the rest goes
 * to `setWallpapers`.
 */
package com.tortadex.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import themeutil.WallpaperRepository;

/**
 * The user's own wallpapers: with showDownload the store's downloads, with showFavorite those
 * marked favourite ("wallpaper_favorites"), from startIndex on.
 */
public class MineWallpaperRecyclerView extends WallpaperRecyclerView {
    public boolean mineMode;
    public boolean showFavorite;
    public boolean showDownload;
    /**
     * Entries before this index are skipped, and an index past the end yields an empty list.
     */
    public int startIndex;

    public MineWallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadData() {
        ArrayList<Object> mine = new ArrayList<>();
        if (showDownload) {
            File[] files = WallpaperRepository.dir().listFiles();
            // `listFiles` returns null when the folder is missing or can't be read, and then
            // nothing is added.
            if (files != null) {
                // `File` sorts by path name, so downloads appear in name order.
                Arrays.sort(files);
                mine.addAll(Arrays.asList(files));
            }
        }
        if (showFavorite) {
            mine.addAll(getContext().getSharedPreferences("wallpaper_favorites", Context.MODE_PRIVATE).getAll().keySet());
        }
        // `subList` is a view of `mine`, so it is copied. For example, 5 entries with `startIndex`
        // 2 keep the last 3.
        setWallpapers(new ArrayList<>(mine.subList(Math.min(startIndex, mine.size()), mine.size())));
    }
}
