package click;

import android.content.Context;

import clockwidget.ClockWidgetHolder;

/**
 * The digital clock with more (8097): the time, the seconds and the date.
 */
public class ClickPlusView extends ClickLiteView {

    public ClickPlusView(Context context) {
        super(context);
        mColumn.addView(ClockWidgetHolder.clock(context, "ss", 14));
        mColumn.addView(ClockWidgetHolder.clock(context, "EEE d MMM", 14));
    }
}
