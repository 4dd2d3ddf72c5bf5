package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The content layer of the sliding menu. */
public class CustomViewAbove extends FrameLayout {
    public CustomViewBehind viewBehind;

    public CustomViewAbove(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
