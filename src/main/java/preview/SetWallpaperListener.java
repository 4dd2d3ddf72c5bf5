package preview;

/** Told where to set the wallpaper, or that the choice was dismissed. */
public interface SetWallpaperListener {
    void onSet(int destination);

    void onDismissed(boolean withSelection);
}
