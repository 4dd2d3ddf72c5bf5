package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** The menu layer of the sliding menu; its children take touches only when enabled. */
public class CustomViewBehind extends FrameLayout {
    public boolean childrenEnabled;

    public CustomViewBehind(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !childrenEnabled;
    }
}
