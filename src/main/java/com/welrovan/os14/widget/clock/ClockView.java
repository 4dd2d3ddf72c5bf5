package com.welrovan.os14.widget.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AnalogClock;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/**
 * The analog clock widget (8090); ClockSettingActivity holds its settings.
 */
public class ClockView extends LauncherKKWidgetHostView {

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new AnalogClock(context));
    }
}
