package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import freestyle.FreeStyleStateHolder;

/**
 * A widget that the user composes from one of several kinds; settings.ColorPickerHubSheet keeps
 * its kind per widget.
 */
public class ComposeWidgetView extends LauncherKKWidgetHostView {
    public int widgetId;
    String type;
    private FreeStyleStateHolder mFreeStyleView;

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the widget as the given kind. */
    public void updateType(String type) {
        this.type = type;
        if (mFreeStyleView == null) {
            mFreeStyleView = new FreeStyleStateHolder(getContext(), widgetId);
            addView(mFreeStyleView);
        }
        mFreeStyleView.refresh();
    }

    public FreeStyleStateHolder getFreeStyleWidgetView() {
        return mFreeStyleView;
    }
}
