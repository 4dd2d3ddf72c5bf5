/*
 * Keeps at most one widget resize frame above the desktop. Both widget view kinds go through one
 * path that removes any earlier frame, adds the new one as a child and snaps it to the widget. A
 * press that lands outside the current frame removes it again.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The launcher's top view: it holds the desktop, and above it open folders and resize frames.
 */
public class DragLayer extends FrameLayout {
    AppWidgetResizeFrame mCurrentResizeFrame;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addResizeFrame(LauncherAppWidgetHostView widget, CellLayout cellLayout) {
        addResizeFrameFor(widget, cellLayout);
    }

    public void addResizeFrame(LauncherKKWidgetHostView widget, CellLayout cellLayout) {
        addResizeFrameFor(widget, cellLayout);
    }

    private void addResizeFrameFor(android.view.View widget, CellLayout cellLayout) {
        // Runs first, so a new widget's frame never stacks over the one before it.
        clearResizeFrame();
        mCurrentResizeFrame = new AppWidgetResizeFrame((Launcher) getContext(), widget, cellLayout);
        addView(mCurrentResizeFrame);
        mCurrentResizeFrame.snapToWidget();
    }

    void clearResizeFrame() {
        if (mCurrentResizeFrame != null) {
            removeView(mCurrentResizeFrame);
            mCurrentResizeFrame = null;
        }
    }

    /** A touch outside the resize frame ends the resizing. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so a drag that starts inside the frame and
        // moves outside keeps it.
        if (mCurrentResizeFrame != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            if (x < mCurrentResizeFrame.getLeft() || x > mCurrentResizeFrame.getRight()
                    || y < mCurrentResizeFrame.getTop() || y > mCurrentResizeFrame.getBottom()) {
                clearResizeFrame();
            }
        }
        // Clearing the frame is only a side effect here: whether the touch is intercepted is left
        // to the default handling.
        return super.onInterceptTouchEvent(ev);
    }
}
