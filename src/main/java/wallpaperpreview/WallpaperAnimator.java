package wallpaperpreview;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.android.wallpaper.model.LiveWallpaperInfo;

/**
 * A live wallpaper's preview (the service of the argument "component"): setting it goes through
 * the system's live-wallpaper screen.
 */
public class WallpaperAnimator extends WallpaperPreviewFragment {

    public WallpaperAnimator() {
        wallpaperInfo = new LiveWallpaperInfo();
    }

    @Override
    int setKind() {
        return 10;
    }

    @Override
    public void onOptionSelected(int destination) {
        startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                (ComponentName) requireArguments().getParcelable("component")));
        requireActivity().finish();
    }
}
