package com.tortadex.wallpaper;

import java.io.Serializable;

/**
 * A picture wallpaper of the editor's collection: its kind (the folder of its layers), its name,
 * and once downloaded, the path it was saved at.
 */
public class WallpaperItem implements Serializable {
    public int type;
    public String name;
    public boolean downloaded;
    public String path;
}
