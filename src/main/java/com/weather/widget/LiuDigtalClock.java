package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextClock;

/**
 * A digital clock, also the weather widget's; a tap opens the alarms.
 */
public class LiuDigtalClock extends TextClock {

    public LiuDigtalClock(Context context) {
        super(context);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void handleClick(LiuDigtalClock clock, View view) {
        clock.getContext().startActivity(new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
