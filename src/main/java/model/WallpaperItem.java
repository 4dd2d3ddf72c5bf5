package model;

import java.io.File;

/**
 * One wallpaper image: its id and the file it is in.
 */
public class WallpaperItem {
    public final String id;
    public final String path;

    public WallpaperItem(String id, String path) {
        this.id = id;
        this.path = path;
    }

    /** Whether the image is still there. */
    public boolean isValid() {
        return new File(path).isFile();
    }

    /** Whether the image lies in the folder. */
    public boolean belongsTo(String folder) {
        return path.startsWith(folder);
    }

    @Override
    public String toString() {
        return id;
    }
}
