package clock;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.widget.TextView;

/** The digital clock widget; its tick shows the time again. */
public class ClockWidgetHolder extends TextView {
    public final int screenWidth;
    public final int screenHeight;
    public final Runnable tickRunnable = () -> setText(DateFormat.getTimeFormat(getContext()).format(System.currentTimeMillis()));

    public ClockWidgetHolder(Context context) {
        super(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
