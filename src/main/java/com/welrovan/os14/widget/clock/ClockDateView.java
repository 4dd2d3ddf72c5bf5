/*
 * Builds one row of two clocks from ClockWidgetHolder and adds that row to the host view.
 */
package com.welrovan.os14.widget.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import clockwidget.ClockWidgetHolder;

/**
 * The clock-and-date widget (8031): the day and date beside the time.
 */
public class ClockDateView extends LauncherKKWidgetHostView {

    public ClockDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        // Both clocks get width 0 with weights 1 and 2, so the row's width splits one third to two
        // thirds. For example, a 300-pixel row gives them 100 and 200 pixels.
        row.addView(ClockWidgetHolder.clock(context, "EEE\nd", 18), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        row.addView(ClockWidgetHolder.clock(context, "HH:mm", 32), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2));
        addView(row);
    }
}
