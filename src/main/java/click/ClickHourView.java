package click;

import android.content.Context;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import clockwidget.ClockWidgetHolder;

/**
 * The hour clock (8098): the hour in large digits, the minutes and the day beside it.
 */
public class ClickHourView extends LauncherKKWidgetHostView {

    public ClickHourView(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.addView(ClockWidgetHolder.clock(context, "HH", 64), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        row.addView(ClockWidgetHolder.clock(context, "mm\nEEEE", 20), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        addView(row);
    }
}
