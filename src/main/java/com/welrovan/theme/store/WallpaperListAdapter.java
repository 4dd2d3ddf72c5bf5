/*
 * Adapts a list of WallpaperInfo to rows of text with the picture drawn to the left, reusing row
 * views as the list scrolls.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortadex.edit.ClickListener;

import java.util.List;

/**
 * The store's wallpapers, one row each; a tap opens the wallpaper's page.
 */
public class WallpaperListAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Kept as given, not copied; getCount and getView read it on each call.
     */
    private final List<WallpaperInfo> wallpapers;

    public WallpaperListAdapter(Context context, List<WallpaperInfo> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public Object getItem(int position) {
        return wallpapers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow positions, not wallpapers, when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused as is, assumed to be a TextView made here.
        TextView row = view == null ? new TextView(context) : (TextView) view;
        WallpaperInfo info = wallpapers.get(position);
        row.setText(info.name);
        row.setMinHeight(120);
        // The picture's resource is drawn to the left of the name.
        row.setCompoundDrawablesWithIntrinsicBounds(info.resId, 0, 0, 0);
        // A new listener is set on every bind, so a recycled row always opens its current
        // wallpaper.
        row.setOnClickListener(new ClickListener(1, this, info));
        return row;
    }
}
