/*
 * Previews a live wallpaper by showing the icon of the service named in the "component" argument
 * in the base fragment's picture. It then posts a runnable holding a stopped animator for that
 * picture, which runs after the view is set up. Choosing a destination sets nothing here: it opens
 * the system's live-wallpaper screen for that component and closes the hosting activity.
 */
package wallpaperpreview;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.wallpaper.model.LiveWallpaperInfo;

import app.tasks.BackgroundActionRunnable;

/**
 * A live wallpaper's preview (the service of the argument "component"): its picture plays once
 * the page shows (preview.WallpaperAnimator, BackgroundActionRunnable 16); setting it goes through
 * the system's live-wallpaper screen.
 */
public class LiveWallpaperPreviewFragment extends WallpaperPreviewFragment {

    public LiveWallpaperPreviewFragment() {
        // Replaces the base fragment's wallpaper info with live wallpaper info.
        wallpaperInfo = new LiveWallpaperInfo();
    }

    @Override
    int setKind() {
        // Overrides the click kind that the base set button passes on.
        return 10;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup layout = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // Child 0 is the ImageView that the base onCreateView adds first.
        ImageView picture = (ImageView) layout.getChildAt(0);
        PackageManager packages = requireContext().getPackageManager();
        try {
            // If the service is not found, the picture keeps the base resource image.
            picture.setImageDrawable(packages.getServiceInfo((ComponentName) requireArguments().getParcelable("component"), 0).loadIcon(packages));
        } catch (PackageManager.NameNotFoundException e) {
            // The wallpaper is gone: no picture.
        }
        preview.WallpaperAnimator animator = new preview.WallpaperAnimator(picture);
        // The animator is created stopped, and the posted runnable receives it.
        animator.setAnimating(false);
        picture.post(new BackgroundActionRunnable(animator, 16));
        return layout;
    }

    @Override
    public void onOptionSelected(int destination) {
        // destination is not used; only the component is passed to the system screen.
        startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                (ComponentName) requireArguments().getParcelable("component")));
        requireActivity().finish();
    }
}
