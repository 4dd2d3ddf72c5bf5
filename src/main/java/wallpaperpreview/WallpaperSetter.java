/*
 * Shows an OptionDialogFragment tagged "destination", which reports the chosen destination to
 * listener and hides the lock choice for a live wallpaper.
 */
package wallpaperpreview;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Asks where a wallpaper goes.
 */
public class WallpaperSetter {

    public void requestDestination(Activity activity, FragmentManager fragmentManager, OptionDialogFragment.Listener listener, boolean live) {
        OptionDialogFragment dialog = new OptionDialogFragment();
        dialog.listener = listener;
        dialog.live = live;
        dialog.show(fragmentManager, "destination");
    }
}
