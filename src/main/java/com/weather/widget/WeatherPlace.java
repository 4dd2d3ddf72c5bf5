package com.weather.widget;

/** A place whose weather is shown. */
public class WeatherPlace {
    public final String name;

    public WeatherPlace(String name) {
        this.name = name;
    }
}
