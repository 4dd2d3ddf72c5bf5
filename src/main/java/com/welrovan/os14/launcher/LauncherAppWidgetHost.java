/*
 * Hosts app widgets for the launcher, registering with the system under host id 1024 and placing
 * each widget the system hands it in a new LauncherAppWidgetHostView.
 */
package com.welrovan.os14.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * Hosts the apps' widgets in LauncherAppWidgetHostViews.
 */
public class LauncherAppWidgetHost extends AppWidgetHost {

    public LauncherAppWidgetHost(Context context) {
        super(context, 1024);
    }

    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return new LauncherAppWidgetHostView(context);
    }
}
