/*
 * Lists the files in the wallpapers folder on external storage as wallpaper items, each holding
 * the file's name and path.
 */
package themeutil;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import model.WallpaperItem;

/**
 * The wallpapers downloaded from the store, in dir().
 */
public final class WallpaperRepository {

    public static File dir() {
        return new File(Environment.getExternalStorageDirectory(), "OS14/wallpapers");
    }

    public static ArrayList<WallpaperItem> loadWallpapers() {
        ArrayList<WallpaperItem> items = new ArrayList<>();
        File[] files = dir().listFiles();
        // listFiles returns null when the folder is missing or unreadable, which leaves the list
        // empty.
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped.
                if (file.isFile()) {
                    items.add(new WallpaperItem(file.getName(), file.getPath()));
                }
            }
        }
        return items;
    }
}
