package calendar;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/** The calendar widget's events of the coming week; readers lock the list while they read it. */
public class CalendarEventsLoader {
    public final Context context;
    public final List<CalendarEventItem> events = new ArrayList<>();

    public CalendarEventsLoader(Context context) {
        this.context = context;
    }

    public Resources getResources() {
        return context.getResources();
    }
}
