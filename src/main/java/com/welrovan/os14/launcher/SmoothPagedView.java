/*
 * Lays its children side by side, each sized to the view, and scrolls to show one at a time. One
 * gesture detector sees touches both when intercepting and when handling them: a mostly horizontal
 * fling snaps to a neighbouring page, and a downward fling goes to onSwipeDown. mCurrentPage holds
 * the page; snapToPage clamps it, and onLayout scrolls back to it.
 */
package com.welrovan.os14.launcher;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages side by side, one screen wide each; a fling moves to the next or previous page.
 */
public class SmoothPagedView extends ViewGroup {
    int mCurrentPage;
    private final GestureDetector mGestures;

    public SmoothPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    // A negative velocityX, which is a fling to the left, shows the next page.
                    snapToPage(mCurrentPage + (velocityX < 0 ? 1 : -1));
                    return true;
                }
                // Only a downward vertical fling reaches onSwipeDown; an upward fling is not
                // handled.
                return velocityY > 0 && onSwipeDown();
            }
        });
    }

    /** A fling down over the pages; true when it was taken as a gesture. */
    boolean onSwipeDown() {
        return false;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getNextPage() {
        return mCurrentPage;
    }

    public int getPageNearestToCenterOfScreen() {
        // Rounds the scroll position to a page: with a width of 1080 and a scrollX of 1500, the
        // ratio is 1.39, so the result is page 1. Before layout the width is zero, so the current
        // page is returned.
        return getWidth() == 0 ? mCurrentPage : Math.round(getScrollX() / (float) getWidth());
    }

    public void snapToPage(int page) {
        // Clamps to the pages that exist: with 3 pages, 5 becomes 2 and -1 becomes 0; with no
        // pages, any value becomes 0.
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        scrollTo(mCurrentPage * getWidth(), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mGestures.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mGestures.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Page i starts at i times the width, so at 1080 wide, page 2 covers 2160 to 3240.
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
        scrollTo(mCurrentPage * width, 0);
    }

    /** Runs past the end and settles back, as a page does when it snaps. */
    public static class OvershootInterpolator implements TimeInterpolator {
        private static final float TENSION = 1.3f;

        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            // The value starts at 0 and ends at 1 but overshoots in between: a t of 0.8 gives
            // about 1.034.
            return t * t * ((TENSION + 1) * t + TENSION) + 1.0f;
        }
    }
}
