package com.android.wallpaper.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

/**
 * A wallpaper's main colours; systemColors are those of the home screen's wallpaper and
 * secondaryColors those of the lock screen's.
 */
public class WallpaperColorWrap {
    public static WallpaperColorWrap systemColors;
    public static WallpaperColorWrap secondaryColors;
    public final int primary;

    public WallpaperColorWrap(int primary) {
        this.primary = primary;
    }

    /** The colours of the drawable, its dominant colour first. */
    public static WallpaperColorWrap fromDrawable(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 64, 64);
        drawable.draw(new Canvas(bitmap));
        return new WallpaperColorWrap(Palette.from(bitmap).generate().getDominantColor(0));
    }
}
