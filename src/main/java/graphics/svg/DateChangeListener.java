package graphics.svg;

/** Told that the date has changed. */
public interface DateChangeListener {
    void onDateChange();
}
