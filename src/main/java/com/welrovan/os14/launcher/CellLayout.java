package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One desktop page: a grid of cells that items take, each over spanX by spanY cells.
 */
public class CellLayout extends ViewGroup {
    int mCountX;
    int mCountY;

    public CellLayout(Context context, int countX, int countY) {
        super(context);
        mCountX = countX;
        mCountY = countY;
    }

    void setGridSize(int countX, int countY) {
        mCountX = countX;
        mCountY = countY;
        requestLayout();
    }

    /** The view group that holds the items' views: the page itself. */
    public ViewGroup getShortcutsAndWidgets() {
        return this;
    }

    int getCellWidth() {
        return getWidth() / mCountX;
    }

    int getCellHeight() {
        return getHeight() / mCountY;
    }

    public void addViewToCellLayout(View child, ItemInfo info) {
        child.setTag(info);
        addView(child, new LayoutParams(info.cellX, info.cellY, info.spanX, info.spanY));
    }

    /**
     * The first free cell, row by row, into outXY. False when the page is full; outXY is then
     * left as it was.
     */
    public boolean getVacantCell(int[] outXY) {
        for (int y = 0; y < mCountY; y++) {
            for (int x = 0; x < mCountX; x++) {
                if (isAreaFree(x, y, 1, 1, null)) {
                    outXY[0] = x;
                    outXY[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the cells of the area are free of every view but ignore. */
    boolean isAreaFree(int cellX, int cellY, int spanX, int spanY, View ignore) {
        if (cellX < 0 || cellY < 0 || cellX + spanX > mCountX || cellY + spanY > mCountY) {
            return false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child != ignore && lp.cellX < cellX + spanX && cellX < lp.cellX + lp.cellHSpan
                    && lp.cellY < cellY + spanY && cellY < lp.cellY + lp.cellVSpan) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int cellWidth = width / mCountX;
        int cellHeight = height / mCountY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth * lp.cellHSpan, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight * lp.cellVSpan, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = getCellWidth();
        int cellHeight = getCellHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = lp.cellX * cellWidth;
            int top = lp.cellY * cellHeight;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /** The cell an item's view takes, and how many cells across and down. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }
    }
}
