/*
 * Stacks a ticking time view over a date clock ("EEEE, d MMMM" at 14 sp) in a centred vertical
 * column kept in mColumn. The static clock builder is shared by other widgets, which use it for
 * their own text clocks.
 */
package clockwidget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextClock;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/**
 * The clock widget (8015): the time, large, over the date.
 */
public class ClockWidgetHolder extends LauncherKKWidgetHostView {
    final LinearLayout mColumn;

    public ClockWidgetHolder(Context context) {
        super(context);
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        mColumn.setGravity(Gravity.CENTER);
        mColumn.addView(new clock.ClockWidgetHolder(context));
        mColumn.addView(clock(context, "EEEE, d MMMM", 14));
        addView(mColumn);
    }

    /** A text clock in the pattern, at the size in sp. */
    public static TextClock clock(Context context, String pattern, int size) {
        TextClock clock = new TextClock(context);
        // Setting both formats makes the pattern apply whether the device uses 12- or 24-hour
        // time.
        clock.setFormat12Hour(pattern);
        clock.setFormat24Hour(pattern);
        clock.setTextSize(size);
        clock.setTextColor(Color.WHITE);
        clock.setGravity(Gravity.CENTER);
        return clock;
    }
}
