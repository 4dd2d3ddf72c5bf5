package com.weather.widget;

/** The weather fetched for a place: its condition and temperature in degrees Celsius. */
public class WeatherInfo {
    public final String condition;
    public final int temperature;

    public WeatherInfo(String condition, int temperature) {
        this.condition = condition;
        this.temperature = temperature;
    }
}
