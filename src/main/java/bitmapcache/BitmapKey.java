package bitmapcache;

/**
 * Names a wallpaper's bitmap: which screen's wallpaper (a WallpaperManager flag) and its id, so a
 * new wallpaper is loaded anew.
 */
public final class BitmapKey {
    public final int which;
    public final int id;

    public BitmapKey(int which, int id) {
        this.which = which;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapKey && ((BitmapKey) o).which == which && ((BitmapKey) o).id == id;
    }

    @Override
    public int hashCode() {
        return which * 31 + id;
    }
}
