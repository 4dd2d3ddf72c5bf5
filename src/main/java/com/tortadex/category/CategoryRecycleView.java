/*
 * A RecyclerView that only adds the two-argument constructor used when inflating from XML, with no
 * behaviour of its own.
 */
package com.tortadex.category;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The live-wallpaper screen's page of categories. */
public class CategoryRecycleView extends RecyclerView {
    public CategoryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
