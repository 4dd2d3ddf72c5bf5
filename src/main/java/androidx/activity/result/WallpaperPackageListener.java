/*
 * Handles every package event the same way, whatever its code or package name: the fragment's
 * wallpaper list is emptied and its category fetched again.
 */
package androidx.activity.result;

import com.android.wallpaper.module.PackageListener;

import individual.IndividualPickerFragment;

/** Refetches a live-wallpaper page when a wallpaper app comes or goes. */
public final class WallpaperPackageListener implements PackageListener {
    private final IndividualPickerFragment fragment;

    public WallpaperPackageListener(IndividualPickerFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onPackageEvent(int code, String packageName) {
        fragment.wallpapers.clear();
        // requireContext throws if the fragment is detached when the event arrives.
        fragment.category.fetchWallpapers(fragment.requireContext(), new receivers.TaggedReceiver(fragment, 26), true);
    }
}
