package preview;

/** The wallpaper preview page; applying while a wallpaper is being set. */
public class ItemFlagger extends items.ItemFlagger {
    public boolean applying;
    public WallpaperState state;
}
