package widgetviews;

import android.content.Context;

import app.tasks.BackgroundActionRunnable;
import calendar.CalendarEventItem;

/**
 * The schedule widget (8020): the events of the coming week, read off the main thread by the
 * week's loader (BackgroundActionRunnable kind 18) and shown once read.
 */
public class ScheduleWidgetView extends CalendarWidgetView {
    private final calendar.CalendarEventsLoader week;

    public ScheduleWidgetView(Context context) {
        super(context, 7, 10);
        week = new calendar.CalendarEventsLoader(context);
    }

    @Override
    void loadEvents() {
        if (!mayRead()) {
            super.loadEvents();
            return;
        }
        new Thread(() -> {
            new BackgroundActionRunnable(week, 18).run();
            post(() -> {
                mList.removeAllViews();
                synchronized (week.events) {
                    for (CalendarEventItem event : week.events) {
                        addRow(event.timeRange == null ? event.title : event.timeRange + "  " + event.title);
                    }
                }
            });
        }).start();
    }
}
