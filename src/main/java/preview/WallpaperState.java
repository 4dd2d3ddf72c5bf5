/*
 * Holds the wallpaper that a preview page is showing.
 */
package preview;

import com.android.wallpaper.model.WallpaperInfo;

/** The previewed wallpaper. */
public class WallpaperState {
    public WallpaperInfo wallpaperInfo;
}
