package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import freestyle.FreeStyleStateHolder;

/**
 * A widget that the user composes from one of several kinds; its kind is kept per widget.
 */
public class ComposeWidgetView extends LauncherKKWidgetHostView {
    static final String PREFS = "compose_widget_pref";
    public int widgetId;
    int type;
    private FreeStyleStateHolder mFreeStyleView;

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the widget as the given kind, and keeps the kind. */
    public void updateType(int type) {
        this.type = type;
        getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("type_" + widgetId, type).apply();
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
