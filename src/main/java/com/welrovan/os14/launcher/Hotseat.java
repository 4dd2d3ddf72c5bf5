package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * The dock: one row of items under the desktop pages, the same on every page.
 */
public class Hotseat extends FrameLayout {
    private final CellLayout mContent;
    private float mDownY;
    private View mDownItem;

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContent = new CellLayout(context, SettingData.getDesktopGridColumn(context), 1);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CellLayout getCurLayout() {
        return mContent;
    }

    /**
     * A swipe up on a dock item runs the gesture kept for it (DockGesturesInfo); with none kept,
     * the touch goes on to the item as before.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            mDownItem = null;
            for (int i = 0; i < mContent.getChildCount(); i++) {
                View item = mContent.getChildAt(i);
                if (event.getX() >= item.getLeft() && event.getX() < item.getRight()) {
                    mDownItem = item;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mDownItem != null
                && mDownY - event.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            View item = mDownItem;
            mDownItem = null;
            return DockGesturesInfo.runGesture((Launcher) getContext(), item);
        }
        return false;
    }
}
