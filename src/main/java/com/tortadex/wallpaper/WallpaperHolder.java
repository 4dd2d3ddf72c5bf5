package com.tortadex.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the picture wallpapers.
 */
public class WallpaperHolder extends RecyclerView.ViewHolder {

    public WallpaperHolder(View view) {
        super(view);
    }
}
