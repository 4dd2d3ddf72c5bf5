/*
 * A frame whose visibility follows its expanded state: expanded makes it visible, and collapsed
 * makes it GONE, so it takes no layout space.
 */
package com.welrovan.os14.notificationtoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The notification panel; collapsed, it is hidden. */
public class NotificationCenterView extends FrameLayout {
    public NotificationCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
