package com.welrovan.os14.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;

import app.ui.click.ClickDispatcher;
import com.weather.widget.WeatherTask;

/** The clock-and-weather widget; its refresh icon reloads the weather (ClickDispatcher case 18). */
public class SamsungWeatherClockView extends LinearLayout {
    public String weatherData;
    public WeatherTask weatherTask;
    public final ImageView refreshIcon;
    public ObjectAnimator refreshAnimator;

    public SamsungWeatherClockView(Context context) {
        super(context);
        addView(new TextClock(context));
        refreshIcon = new ImageView(context);
        refreshIcon.setImageResource(android.R.drawable.ic_popup_sync);
        refreshIcon.setOnClickListener(new ClickDispatcher(this, 18));
        addView(refreshIcon);
    }
}
