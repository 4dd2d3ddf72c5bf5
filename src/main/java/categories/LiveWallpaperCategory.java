package categories;

/** A category of live wallpapers, which change as apps come and go. */
public class LiveWallpaperCategory extends WallpaperCategory {
}
