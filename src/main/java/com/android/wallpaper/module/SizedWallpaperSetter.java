/*
 * Acts as the listener for an image's decoded size: it loads the image at that size, returns to
 * the UI thread, sets the bitmap on the chosen screens through WallpaperSetter and reports the
 * result to the callback. A missing size or missing bitmap ends in onError(null), and an
 * IOException from setting ends in onError with that exception.
 */
package com.android.wallpaper.module;

import android.graphics.Point;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;

import app.holder.MultiTypeHolder;
import asset.DimensionsListener;
import com.android.wallpaper.model.WallpaperInfo;
import media.Asset;

/** Once the wallpaper's size is known, sets it at that size and tells the callback how it went. */
public final class SizedWallpaperSetter implements DimensionsListener {
    private final WallpaperSetter setter;
    private final FragmentActivity activity;
    private final Asset image;
    /**
     * Index into WallpaperSetter's screens: 0 home, 1 lock, 2 both; any other value makes set
     * throw ArrayIndexOutOfBoundsException.
     */
    private final int destination;
    private final MultiTypeHolder callback;

    public SizedWallpaperSetter(WallpaperSetter setter, FragmentActivity activity, WallpaperInfo wallpaper, Asset image, int destination, MultiTypeHolder callback) {
        this.setter = setter;
        this.activity = activity;
        this.image = image;
        this.destination = destination;
        this.callback = callback;
    }

    @Override
    public void onDimensionsDecoded(Point size) {
        if (size == null) {
            callback.onError(null);
            return;
        }
        // Setting and reporting are moved to the UI thread with runOnUiThread, whatever thread the
        // load callback arrives on.
        image.loadBitmap(size.x, size.y, bitmap -> activity.runOnUiThread(() -> {
            if (bitmap == null) {
                callback.onError(null);
                return;
            }
            try {
                setter.set(activity, bitmap, destination);
                callback.onSuccess();
            } catch (IOException e) {
                callback.onError(e);
            }
        }));
    }
}
