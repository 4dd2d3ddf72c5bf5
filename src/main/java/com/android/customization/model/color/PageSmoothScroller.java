package com.android.customization.model.color;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the colour pages to a page.
 */
public class PageSmoothScroller extends LinearSmoothScroller {

    public PageSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
    }
}
