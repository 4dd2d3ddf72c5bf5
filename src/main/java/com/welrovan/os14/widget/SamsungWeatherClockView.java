/*
 * Lays out a digital clock, a refresh icon and a weather text in that order across one
 * LinearLayout row, since a LinearLayout is horizontal by default. The text is filled only when
 * updateWeather is called through the WeatherRefresher interface. A click on the clock goes to
 * SwitchClickListener case 3.
 */
package com.welrovan.os14.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.clicks.SwitchClickListener;
import app.ui.click.ClickDispatcher;
import app.ui.click.WeatherRefresher;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherPlace;
import com.weather.widget.WeatherTask;

/**
 * The clock-and-weather widget: its clock (a tap opens the alarms); its refresh icon reloads the weather (ClickDispatcher case 18), and
 * the loaded weather is shown in its weather line (DeferredActionRunnable kind 0).
 */
public class SamsungWeatherClockView extends LinearLayout implements WeatherRefresher {
    public String weatherData;
    public WeatherTask weatherTask;
    public final ImageView refreshIcon;
    public ObjectAnimator refreshAnimator;
    public final TextView weatherText;

    public SamsungWeatherClockView(Context context) {
        super(context);
        LiuDigtalClock clock = new LiuDigtalClock(context);
        clock.setOnClickListener(new SwitchClickListener(clock, 3));
        addView(clock);
        refreshIcon = new ImageView(context);
        refreshIcon.setImageResource(android.R.drawable.ic_popup_sync);
        refreshIcon.setOnClickListener(new ClickDispatcher(this, 18));
        addView(refreshIcon);
        weatherText = new TextView(context);
        addView(weatherText);
    }

    @Override
    public void updateWeather(WeatherInfo info, WeatherPlace place) {
        // The place name is set first and the reading is appended, so each call replaces the old
        // line instead of growing it. Place "Oslo", temperature 21 and condition "Sunny" give
        // "Oslo 21° Sunny". A null place or info throws a NullPointerException.
        weatherText.setText(place.name);
        weatherText.append(" " + info.temperature + "\u00B0 " + info.condition);
    }
}
