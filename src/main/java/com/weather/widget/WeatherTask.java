package com.weather.widget;

import android.os.AsyncTask;

import app.ui.click.DeferredActionRunnable;
import com.welrovan.os14.widget.SamsungWeatherClockView;

import java.lang.ref.WeakReference;

/**
 * Fetches the weather for a query; when done the view's refresh icon stops and the view is handed
 * the place with the weather found (none: the program has no weather source).
 */
public class WeatherTask extends AsyncTask<String, Void, String> {
    public WeakReference<SamsungWeatherClockView> viewRef;
    public int requestType;

    @Override
    protected String doInBackground(String... query) {
        return query[0];
    }

    @Override
    protected void onPostExecute(String result) {
        SamsungWeatherClockView view = viewRef.get();
        if (view != null && view.refreshAnimator != null) view.refreshAnimator.end();
        if (view != null) view.post(new DeferredActionRunnable(view, null, 0, new WeatherPlace(view.weatherData)));
    }
}
