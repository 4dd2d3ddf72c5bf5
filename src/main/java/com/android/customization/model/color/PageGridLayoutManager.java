/*
 * Lays out a RecyclerView's items in pages of rows by columns, placed side by side, each as wide
 * as the view. offset is the horizontal scroll in pixels and is kept between 0 and the start of
 * the last page. computeCurrentPage derives the current page from offset. getSnapDistance and
 * computeScrollVectorForPosition tell a snapper or smooth scroller how far, and in which
 * direction, a target's page is.
 */
package com.android.customization.model.color;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays its items out in pages of rows by columns, the pages side by side, and scrolls sideways
 * through them.
 */
public class PageGridLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    private final int rows;
    private final int columns;
    public final int itemsPerPage;
    public int currentPage;
    private int offset;

    public PageGridLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        itemsPerPage = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Clamps offset when the item count or width has shrunk. For example, 2 pages at width 800
        // allow an offset of at most 800.
        offset = Math.min(offset, Math.max(0, (getPageCount() - 1) * getWidth()));
        int cellWidth = getWidth() / columns;
        int cellHeight = getHeight() / rows;
        // Every item is laid out, not only the visible ones, so scrolling only shifts views that
        // already exist.
        for (int position = 0; position < getItemCount(); position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            // Marking width minus cellWidth as used leaves each child exactly one cell of space.
            measureChildWithMargins(child, getWidth() - cellWidth, getHeight() - cellHeight);
            int index = position % itemsPerPage;
            // Example with 2 rows, 4 columns and width 800, so cells are 200 wide: position 13 is
            // on page 1 with index 5, giving column 1 and row 1. Its left edge is 800 + 200 -
            // offset and its top is one cellHeight.
            int left = position / itemsPerPage * getWidth() + index % columns * cellWidth - offset;
            int top = index / columns * cellHeight;
            layoutDecorated(child, left, top, left + cellWidth, top + cellHeight);
        }
        currentPage = computeCurrentPage();
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps dx so offset stays in range. From offset 0, a dx of -50 scrolls 0; the smaller
        // return value tells RecyclerView the edge was reached.
        int scrolled = Math.max(-offset, Math.min(dx, (getPageCount() - 1) * getWidth() - offset));
        offset += scrolled;
        offsetChildrenHorizontal(-scrolled);
        currentPage = computeCurrentPage();
        return scrolled;
    }

    /** The page that the view shows most of. */
    public int computeCurrentPage() {
        // Rounds to the nearest page: at width 800 and offset 500, (500 + 400) / 800 gives page 1.
        return getWidth() == 0 ? 0 : (offset + getWidth() / 2) / getWidth();
    }

    public int getPageCount() {
        // Divides rounding up: 11 items at 8 per page make 2 pages, and 0 items make 0 pages.
        return (getItemCount() + itemsPerPage - 1) / itemsPerPage;
    }

    /** How far the view is from showing the page of position. */
    public int[] getSnapDistance(int position) {
        // A negative distance means the target page is to the left of what is shown.
        return new int[]{position / itemsPerPage * getWidth() - offset, 0};
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Only the sign is used, giving direction but not distance.
        return new PointF(Math.signum(getSnapDistance(targetPosition)[0]), 0);
    }
}
