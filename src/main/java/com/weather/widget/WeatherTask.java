package com.weather.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import app.ui.click.DeferredActionRunnable;
import com.lib.request.Request;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.widget.SamsungWeatherClockView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Ref;

/**
 * Fetches the weather for a query ("q=<place>") from the weather service at the address of the
 * settings, "<address>/weather?<query>", which answers {"condition": ..., "temperature": ...}; with
 * no address, or no answer, there is none. When done the view's refresh icon stops and the view is
 * handed the place with the weather found. The toolbox's weather line is handed its place through
 * a Ref (DeferredActionRunnable's unlisted kind 5).
 */
public class WeatherTask extends AsyncTask<String, Void, WeatherInfo> {
    public WeakReference<? extends View> viewRef;
    public int requestType;
    public String place;

    @Override
    protected WeatherInfo doInBackground(String... query) {
        View view = viewRef.get();
        Context context = view == null ? null : view.getContext();
        String address = context == null ? "" : SettingData.getWeatherAddress(context);
        if (address.isEmpty()) {
            return null;
        }
        try (okhttp3.Response response = Request.client(context).newCall(new okhttp3.Request.Builder()
                .url(address + "/weather?" + query[0]).build()).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            JSONObject weather = new JSONObject(response.body().string());
            return new WeatherInfo(weather.getString("condition"), weather.getInt("temperature"));
        } catch (IOException | JSONException | IllegalArgumentException e) {
            // No service there, or no weather in its answer.
            return null;
        }
    }

    @Override
    protected void onPostExecute(WeatherInfo result) {
        View view = viewRef.get();
        if (view instanceof SamsungWeatherClockView) {
            SamsungWeatherClockView clock = (SamsungWeatherClockView) view;
            if (clock.refreshAnimator != null) clock.refreshAnimator.end();
            clock.post(new DeferredActionRunnable(clock, result, 0, new WeatherPlace(clock.weatherData)));
        } else if (view != null) {
            Ref.ObjectRef<WeatherPlace> placeRef = new Ref.ObjectRef<>();
            placeRef.element = new WeatherPlace(place);
            view.post(new DeferredActionRunnable(view, result, 5, placeRef));
        }
    }
}
