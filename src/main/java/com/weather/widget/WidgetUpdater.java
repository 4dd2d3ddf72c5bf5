package com.weather.widget;

import android.os.Handler;
import android.os.Looper;

/** Updates the weather widget on its own handler. */
public class WidgetUpdater {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
