package widgetviews;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import app.ui.click.ClickDispatcher;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

/**
 * The weather widget (8018): a tap opens the location setting of the forecast.
 */
public class WeatherWidgetView extends LauncherKKWidgetHostView {

    public WeatherWidgetView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText(R.string.widget_weather);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        setBackgroundColor(0xFF4A90D9);
        addView(text);
        setOnClickListener(new ClickDispatcher(this, 0));
    }

    /** The context the location setting starts from. */
    public static Context getConfig(WeatherWidgetView view) {
        return view.getContext();
    }
}
