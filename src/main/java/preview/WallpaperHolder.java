package preview;

/** A wallpaper being loaded for its presenter's preview. */
public class WallpaperHolder {
    public final WallpaperPresenter presenter;

    public WallpaperHolder(WallpaperPresenter presenter) {
        this.presenter = presenter;
    }
}
