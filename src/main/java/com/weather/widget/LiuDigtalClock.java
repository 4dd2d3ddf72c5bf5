package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/** The weather widget's digital clock. */
public class LiuDigtalClock extends TextClock {
    public LiuDigtalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
