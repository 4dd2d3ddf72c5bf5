/*
 * Hosts an AnalogClock and, while the view is attached, runs a ticker once a second that calls
 * BackgroundActionRunnable case 19 and then posts itself again. tickRunnable is set to invalidate
 * that clock. The display's pixel size is recorded once, at construction.
 */
package com.welrovan.os14.widget.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.AnalogClock;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import app.tasks.BackgroundActionRunnable;

/**
 * The analog clock widget (8090); ClockSettingActivity holds its settings. Its tick draws the
 * clock again; the screen's size tells whether the clock is on screen.
 */
public class ClockView extends LauncherKKWidgetHostView {
    public final int screenWidth;
    public final int screenHeight;
    public Runnable tickRunnable;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            new BackgroundActionRunnable(ClockView.this, 19).run();
            // Reposting after each run makes the ticker repeat every 1000 ms until
            // onDetachedFromWindow removes it.
            postDelayed(this, 1000);
        }
    };

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AnalogClock clock = new AnalogClock(context);
        addView(clock);
        tickRunnable = clock::invalidate;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this removal, the ticker would keep reposting itself after the view has left the
        // window.
        removeCallbacks(ticker);
    }
}
