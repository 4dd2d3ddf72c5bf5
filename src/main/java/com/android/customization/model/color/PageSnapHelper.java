/*
 * Snaps a RecyclerView laid out by PageGridLayoutManager to whole pages. findSnapView and
 * calculateDistanceToFinalSnap pick the first item of the current page and ask the manager for the
 * offset. A fling faster than 1000 in either direction moves one page through a
 * PageSmoothScroller. attachToRecyclerView must run before any fling, because onFling and
 * createSnapScroller read the view it stores. Any other layout manager gets no snap view, no fling
 * target and a zero distance.
 */
package com.android.customization.model.color;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class PageSnapHelper extends SnapHelper {
    /**
     * Set by attachToRecyclerView; onFling dereferences it without a null check.
     */
    public RecyclerView recyclerView;

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof PageGridLayoutManager) {
            PageGridLayoutManager pageGridLayoutManager = (PageGridLayoutManager) layoutManager;
            if (pageGridLayoutManager.getFocusedChild() != null) {
                return pageGridLayoutManager.getFocusedChild();
            }
            if (pageGridLayoutManager.getChildCount() <= 0) {
                return null;
            }
            // Prefer the child holding the first item of the current page.
            int snapPosition = pageGridLayoutManager.computeCurrentPage() * pageGridLayoutManager.itemsPerPage;
            for (int index = 0; index < pageGridLayoutManager.getChildCount(); index++) {
                if (pageGridLayoutManager.getPosition(pageGridLayoutManager.getChildAt(index)) == snapPosition) {
                    return pageGridLayoutManager.getChildAt(index);
                }
            }
            return pageGridLayoutManager.getChildAt(0);
        }
        return null;
    }

    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PageGridLayoutManager pageGridLayoutManager;
        int page = 0;
        if (layoutManager == null || !(layoutManager instanceof PageGridLayoutManager)) {
            return -1;
        }
        // Horizontal scrolling is checked first, so a manager that scrolls both ways only ever
        // considers velocityX.
        if (layoutManager.canScrollHorizontally()) {
            if (velocityX > 1000) {
                pageGridLayoutManager = (PageGridLayoutManager) layoutManager;
                int nextPage = pageGridLayoutManager.currentPage + 1;
                // Clamps to the last page: with currentPage 3 and getPageCount() 4, nextPage 4 is
                // out of range and the target is page 3, that is position 3 * itemsPerPage.
                if (nextPage >= pageGridLayoutManager.getPageCount()) {
                    page = pageGridLayoutManager.getPageCount() - 1;
                } else {
                    page = nextPage;
                }
                return page * pageGridLayoutManager.itemsPerPage;
            }
            // Velocities from -1000 to 1000 inclusive return -1, RecyclerView.NO_POSITION, meaning
            // no fling snap.
            if (velocityX >= -1000) {
                return -1;
            }
            pageGridLayoutManager = (PageGridLayoutManager) layoutManager;
            int previousPage = pageGridLayoutManager.currentPage - 1;
            // On page 0 a backward fling stays on page 0 because page starts at 0.
            if (previousPage >= 0) {
                page = previousPage;
            }
            return page * pageGridLayoutManager.itemsPerPage;
        }
        if (layoutManager.canScrollVertically()) {
            if (velocityY > 1000) {
                pageGridLayoutManager = (PageGridLayoutManager) layoutManager;
                int nextPage = pageGridLayoutManager.currentPage + 1;
                if (nextPage >= pageGridLayoutManager.getPageCount()) {
                    page = pageGridLayoutManager.getPageCount() - 1;
                } else {
                    page = nextPage;
                }
                return page * pageGridLayoutManager.itemsPerPage;
            }
            if (velocityY >= -1000) {
                return -1;
            }
            pageGridLayoutManager = (PageGridLayoutManager) layoutManager;
            int previousPage = pageGridLayoutManager.currentPage - 1;
            if (previousPage >= 0) {
                page = previousPage;
            }
            return page * pageGridLayoutManager.itemsPerPage;
        }
        return -1;
    }

    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        int position = layoutManager.getPosition(view);
        // Stays {0, 0} for any other layout manager, so no snap movement is requested.
        int[] distance = new int[2];
        if (layoutManager instanceof PageGridLayoutManager) {
            distance = ((PageGridLayoutManager) layoutManager).getSnapDistance(position);
        }
        return distance;
    }

    @Override
    public final LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        // Built on the stored view, so this needs attachToRecyclerView to have run.
        return new PageSmoothScroller(this.recyclerView);
    }

    @Override
    public final boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        if (this.recyclerView.getAdapter() == null) {
            return false;
        }
        // Either axis may pass the threshold, but findTargetSnapPosition reads only the scrolling
        // axis: a horizontal list flung fast vertically and slowly sideways gets -1 and returns
        // false.
        if ((Math.abs(velocityY) > 1000 || Math.abs(velocityX) > 1000) && snapFromFling(layoutManager, velocityX, velocityY)) {
            return true;
        }
        return false;
    }

    public final boolean snapFromFling(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int targetPosition;
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        }
        RecyclerView.SmoothScroller scroller = createSnapScroller(layoutManager);
        // Returning false when no target is found lets the RecyclerView carry on with its ordinary
        // fling.
        if (scroller != null && (targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY)) != -1) {
            scroller.setTargetPosition(targetPosition);
            layoutManager.startSmoothScroll(scroller);
            return true;
        }
        return false;
    }
}
