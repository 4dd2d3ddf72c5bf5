package widgetviews;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

/**
 * The weather widget (8018): the launcher keeps no weather of its own, so a tap looks the
 * weather up with a web search.
 */
public class WeatherWidgetView extends LauncherKKWidgetHostView {

    public WeatherWidgetView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText(R.string.widget_weather);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(18);
        setBackgroundColor(0xFF4A90D9);
        addView(text);
        setOnClickListener(v -> {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_WEB_SEARCH)
                        .putExtra(SearchManager.QUERY, getContext().getString(R.string.widget_weather)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
