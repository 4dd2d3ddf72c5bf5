/*
 * Lays out keyword text views in wrapping rows. `setKeywords` replaces the children with one
 * padded `TextView` per keyword, each with a `ClickHandler` carrying its keyword. `onMeasure` and
 * `onLayout` walk the children with the same wrapping rule, so the measured height matches the
 * rows that are placed.
 */
package com.tortadex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.decor.ClickHandler;

import com.tortadex.preview.KeywordListener;

/** Keywords laid out left to right, going on to a new line where a line is full; a tap searches for one. */
public class AutoLineBreakLayout extends ViewGroup {
    public KeywordListener keywordListener;

    public AutoLineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeywords(String[] keywords) {
        // Old keywords are dropped first, so each call shows exactly the given array.
        removeAllViews();
        for (String keyword : keywords) {
            TextView view = new TextView(getContext());
            view.setText(keyword);
            view.setPadding(24, 12, 24, 12);
            view.setOnClickListener(new ClickHandler(1, this, keyword));
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Measured with no limit, each child takes its natural size, so a word wider than the
            // layout keeps its full width.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // A child wraps only when the row already holds something and the child would pass the
            // right edge. So an oversized child gets its own row without an empty row above it.
            // For example, with width 500 and children 200, 200 and 150, the third would end at
            // 550, so it starts a new row.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth();
            // A row is as tall as its tallest child, and the next row starts below that.
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The height is the rows above plus the last row, so with no children it is 0. The width
        // always takes the spec's size.
        setMeasuredDimension(width, y + lineHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses the laid-out width and the sizes from `onMeasure`, so rows break at the same
            // children as when measuring.
            if (x > 0 && x + child.getMeasuredWidth() > r - l) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            // Positions are relative to this layout's top-left corner, and padding is not applied.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
