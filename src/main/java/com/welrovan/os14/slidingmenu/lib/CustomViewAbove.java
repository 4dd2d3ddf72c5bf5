package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The content layer of the sliding menu. */
public class CustomViewAbove extends FrameLayout {
    /** Where the content is: 0 aside for the menu, 1 in place, 2 aside for the secondary menu. */
    public int currentItem = 1;
    public CustomViewBehind viewBehind;

    public CustomViewAbove(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
