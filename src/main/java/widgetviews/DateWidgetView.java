package widgetviews;

import android.content.Context;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import clockwidget.ClockWidgetHolder;

/**
 * The date widget (8023 to 8025): the day of the week over the day and month.
 */
public class DateWidgetView extends LauncherKKWidgetHostView {

    public DateWidgetView(Context context, long widgetId) {
        super(context);
        setBackgroundColor(0xFFFF3B30);
        addView(ClockWidgetHolder.clock(context, "EEEE\nd\nMMMM", 24));
    }
}
