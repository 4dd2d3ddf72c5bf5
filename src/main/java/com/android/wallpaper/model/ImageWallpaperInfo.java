package com.android.wallpaper.model;

import android.content.Context;
import android.net.Uri;

import asset.ContentUriAsset;
import media.Asset;

/** A wallpaper that is an image at an address. */
public class ImageWallpaperInfo extends WallpaperInfo {
    public final Uri uri;

    public ImageWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Asset getImage(Context context) {
        return new ContentUriAsset(context, uri);
    }
}
