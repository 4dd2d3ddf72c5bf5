package com.android.wallpaper.model;

import android.content.Context;

import media.ImageRequestManager;

/** A wallpaper the picker can show and set; e(context) is its image. */
public abstract class WallpaperInfo {
    public abstract ImageRequestManager e(Context context);
}
