package clockwidget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextClock;

import widgetviews.CalendarWidgetView;

/**
 * The clock-and-events widget (8016): the time and date above the day's next events.
 */
public class EventsWidgetView extends CalendarWidgetView {

    public EventsWidgetView(Context context) {
        super(context, 1, 3);
        TextClock header = ClockWidgetHolder.clock(context, "HH:mm  EEE d MMM", 20);
        header.setTextColor(Color.BLACK);
        mList.addView(header, 0);
    }

    @Override
    protected int firstEventRow() {
        return 1;
    }
}
