package com.android.customization.model.color;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.R;
import com.android.wallpaper.widget.PageIndicator;

/**
 * A page of the colour carousel: its grid of option tiles and its page dots.
 */
public class ColorPageViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    public final PageIndicator indicator;

    public ColorPageViewHolder(ColorOptionsAdapter adapter, View view) {
        super(view);
        recyclerView = view.findViewById(R.id.color_page_grid);
        indicator = view.findViewById(R.id.color_page_indicator);
    }
}
