package widgetviews;

import android.content.Context;

/**
 * The schedule widget (8020): the events of the coming week.
 */
public class ScheduleWidgetView extends CalendarEventsLoader {

    public ScheduleWidgetView(Context context) {
        super(context, 7, 10);
    }
}
