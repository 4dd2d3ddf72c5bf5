package com.weather.widget;

import android.os.AsyncTask;
import android.view.View;

import app.ui.click.DeferredActionRunnable;
import com.welrovan.os14.widget.SamsungWeatherClockView;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Ref;

/**
 * Fetches the weather for a query; when done the view's refresh icon stops and the view is handed
 * the place with the weather found (none: the program has no weather source). The toolbox's weather
 * line is handed its place through a Ref (DeferredActionRunnable's unlisted kind 5).
 */
public class WeatherTask extends AsyncTask<String, Void, String> {
    public WeakReference<? extends View> viewRef;
    public int requestType;
    public String place;

    @Override
    protected String doInBackground(String... query) {
        return query[0];
    }

    @Override
    protected void onPostExecute(String result) {
        View view = viewRef.get();
        if (view instanceof SamsungWeatherClockView) {
            SamsungWeatherClockView clock = (SamsungWeatherClockView) view;
            if (clock.refreshAnimator != null) clock.refreshAnimator.end();
            clock.post(new DeferredActionRunnable(clock, null, 0, new WeatherPlace(clock.weatherData)));
        } else if (view != null) {
            Ref.ObjectRef<WeatherPlace> placeRef = new Ref.ObjectRef<>();
            placeRef.element = new WeatherPlace(place);
            view.post(new DeferredActionRunnable(view, null, 5, placeRef));
        }
    }
}
