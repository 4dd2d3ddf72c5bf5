/*
 * A white, centred, size-40 text view that runs a ticker each second while attached; the ticker
 * hands this view to a BackgroundActionRunnable of kind 20 and then reposts itself. Attaching
 * starts the loop and detaching removes it, so no tick runs while the view is off screen.
 */
package clock;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;

import app.tasks.BackgroundActionRunnable;

/**
 * The clock widget's time (8015); each second, while it is on screen, its tick shows the time
 * again.
 */
public class ClockWidgetHolder extends TextView {
    public final int screenWidth;
    public final int screenHeight;
    /**
     * Formats the current time in the device's own 12- or 24-hour time format.
     */
    public final Runnable tickRunnable = () -> setText(DateFormat.getTimeFormat(getContext()).format(System.currentTimeMillis()));
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            new BackgroundActionRunnable(ClockWidgetHolder.this, 20).run();
            // Reposting from inside run keeps one tick per second until removeCallbacks stops it.
            postDelayed(this, DateUtils.SECOND_IN_MILLIS);
        }
    };

    public ClockWidgetHolder(Context context) {
        super(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        setTextSize(40);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(ticker);
    }
}
