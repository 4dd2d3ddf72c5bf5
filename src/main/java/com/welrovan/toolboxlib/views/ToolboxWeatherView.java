package com.welrovan.toolboxlib.views;

import android.content.Context;
import android.widget.TextView;

import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherPlace;

/** The toolbox's weather line: the place, then its temperature and condition (with no weather, the place alone). */
public class ToolboxWeatherView extends TextView {

    public ToolboxWeatherView(Context context) {
        super(context);
    }

    public void updateWeather(WeatherInfo info, WeatherPlace place) {
        setText(place.name);
        append(" " + info.temperature + "\u00B0 " + info.condition);
    }
}
