/*
 * Gives each row of a RecyclerView a bottom gap of the compose_widget_gap dimension, except the
 * row at the last index of the given items list.
 */
package com.welrovan.os14.launcher.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

/**
 * Spaces the composed widgets of a list apart; the last one keeps no gap below.
 */
public class ComposeWidgetItemDecoration extends RecyclerView.ItemDecoration {
    private final ArrayList<?> items;

    public ComposeWidgetItemDecoration(ArrayList<?> items) {
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The size is read from items at each layout, so with 3 items rows 0 and 1 get the gap and
        // row 2 gets none.
        outRect.bottom = position < items.size() - 1 ? view.getResources().getDimensionPixelSize(R.dimen.compose_widget_gap) : 0;
    }
}
