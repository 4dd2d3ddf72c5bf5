package com.android.wallpaper.model;

import android.content.Context;
import android.net.Uri;

import asset.ContentUriAsset;
import media.ImageRequestManager;

/** A wallpaper that is an image at an address. */
public class ImageWallpaperInfo extends WallpaperInfo {
    public final Uri uri;

    public ImageWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    @Override
    public ImageRequestManager getImage(Context context) {
        return new ContentUriAsset(context, uri);
    }
}
