package com.android.wallpaper.module;

import android.app.Activity;
import android.widget.Toast;

import java.util.Optional;

import com.android.wallpaper.R;
import com.android.wallpaper.model.WallpaperInfo;

/**
 * Shows the person how applying a wallpaper ended; a wallpaper whose setting is still to be
 * reported waits in pendingSelection.
 */
public class WallpaperSetFeedback {
    public Optional<WallpaperInfo> pendingSelection = Optional.empty();

    public void showError(Throwable th, Activity activity) {
        Toast.makeText(activity, R.string.set_wallpaper_error_message, Toast.LENGTH_LONG).show();
    }

    /** The wallpaper is set: the screen that set it is done. */
    public void showSuccess(WallpaperInfo info, Activity activity) {
        Toast.makeText(activity, R.string.wallpaper_set_successfully_message, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
