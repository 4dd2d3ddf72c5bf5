package com.midelor.launcherguide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The guide that shows how to set this launcher as the default home.
 */
public class GuideSetDefaultView extends FrameLayout {
    public View guideView;

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
