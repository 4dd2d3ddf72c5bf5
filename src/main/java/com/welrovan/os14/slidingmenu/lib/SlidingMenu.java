package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.welrovan.os14.slidingmenu.OpenListener;

/** A menu that slides in beside the content. */
public class SlidingMenu extends RelativeLayout {
    public static int state;
    public Handler handler;
    public Runnable refreshRunnable;
    public OpenListener openListener;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
