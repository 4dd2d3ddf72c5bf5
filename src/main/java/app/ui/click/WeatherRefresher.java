package app.ui.click;

import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherPlace;

/** Shows the weather of a place once it has been fetched. */
public interface WeatherRefresher {
    void updateWeather(WeatherInfo info, WeatherPlace place);
}
