package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.TextClock;

/**
 * A digital clock; a tap opens the alarms.
 */
public class LiuDigtalClock extends TextClock {

    public LiuDigtalClock(Context context) {
        super(context);
    }

    public static void handleClick(LiuDigtalClock clock, View view) {
        clock.getContext().startActivity(new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
