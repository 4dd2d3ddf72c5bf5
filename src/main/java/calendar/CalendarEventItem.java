package calendar;

/** An event of the calendar widget: its title, its time range (null for all day) and its colour. */
public class CalendarEventItem {
    public final String title;
    public final String timeRange;
    public final String color;

    public CalendarEventItem(String title, String timeRange, String color) {
        this.title = title;
        this.timeRange = timeRange;
        this.color = color;
    }

    /** A line without time or colour, such as the one saying there are no events. */
    public CalendarEventItem(String title) {
        this(title, null, null);
    }
}
