package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A page of the sidebar: a progress bar while it loads, then its content placeholder. */
public class SidebarLayoutCustom extends FrameLayout {
    public View placeholder;
    public View progressBar;

    public SidebarLayoutCustom(Context context) {
        super(context);
    }
}
