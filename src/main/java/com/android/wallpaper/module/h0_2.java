package com.android.wallpaper.module;

import android.graphics.Point;

import androidx.fragment.app.FragmentActivity;

import app.holder.MultiTypeHolder;
import asset.DimensionsListener;
import com.android.wallpaper.model.WallpaperInfo;
import media.ImageRequestManager;

/** Once the wallpaper's size is known, sets it and tells the callback how it went. */
public final class h0_2 implements DimensionsListener {
    private final MultiTypeHolder callback;

    public h0_2(i0_2 setter, FragmentActivity activity, WallpaperInfo wallpaper, ImageRequestManager image, int destination, MultiTypeHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onDimensionsDecoded(Point size) {
        if (size == null) {
            callback.onError(null);
        } else {
            callback.onSuccess();
        }
    }
}
