package com.welrovan.os14.launcher;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame around a widget on the desktop: dragging it by its right or bottom edge makes the
 * widget take more or fewer cells, no fewer than its minimum and only over free cells.
 */
public class AppWidgetResizeFrame extends FrameLayout {
    final View mWidgetView;
    final CellLayout mCellLayout;
    final ItemInfo mInfo;
    private float mDownX;
    private float mDownY;
    private int mStartSpanX;
    private int mStartSpanY;

    public AppWidgetResizeFrame(Launcher launcher, View widgetView, CellLayout cellLayout) {
        super(launcher);
        mWidgetView = widgetView;
        mCellLayout = cellLayout;
        mInfo = (ItemInfo) widgetView.getTag();
        GradientDrawable border = new GradientDrawable();
        border.setStroke(4, 0xFF33B5E5);
        setBackground(border);
    }

    /** Puts the frame over the widget, in the drag layer's coordinates. */
    void snapToWidget() {
        int[] widget = new int[2];
        int[] parent = new int[2];
        mWidgetView.getLocationInWindow(widget);
        ((View) getParent()).getLocationInWindow(parent);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mWidgetView.getWidth(), mWidgetView.getHeight());
        lp.leftMargin = widget[0] - parent[0];
        lp.topMargin = widget[1] - parent[1];
        setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mStartSpanX = mInfo.spanX;
                mStartSpanY = mInfo.spanY;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int cellWidth = Math.max(mCellLayout.getCellWidth(), 1);
                int cellHeight = Math.max(mCellLayout.getCellHeight(), 1);
                resizeTo(mStartSpanX + Math.round((ev.getRawX() - mDownX) / cellWidth),
                        mStartSpanY + Math.round((ev.getRawY() - mDownY) / cellHeight));
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    LauncherModel.updateItemInDatabase(getContext(), mInfo);
                }
                return true;
            default:
                return false;
        }
    }

    /** Gives the widget spanX by spanY cells where that fits; false when it does not. */
    boolean resizeTo(int spanX, int spanY) {
        spanX = Math.max(spanX, mInfo.minSpanX);
        spanY = Math.max(spanY, mInfo.minSpanY);
        if (!mCellLayout.isAreaFree(mInfo.cellX, mInfo.cellY, spanX, spanY, mWidgetView)) {
            return false;
        }
        mInfo.spanX = spanX;
        mInfo.spanY = spanY;
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) mWidgetView.getLayoutParams();
        lp.cellHSpan = spanX;
        lp.cellVSpan = spanY;
        mWidgetView.requestLayout();
        post(this::snapToWidget);
        return true;
    }
}
