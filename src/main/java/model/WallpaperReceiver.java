package model;

/**
 * Receives wallpapers as a load finds them, then hears that the load is over.
 */
public interface WallpaperReceiver {
    void onWallpaperAdded(WallpaperItem item);

    void onComplete();
}
