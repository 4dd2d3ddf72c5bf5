package q5;

import android.view.View;

import com.tortadex.edit.ClickListener;

/**
 * The settings button of a switch widget: a tap opens the switches that the widget shows.
 */
public class WidgetUpdater {
    public final int widgetId;

    public WidgetUpdater(View settingsButton, int widgetId) {
        this.widgetId = widgetId;
        settingsButton.setOnClickListener(new ClickListener(2, this, settingsButton.getContext()));
    }
}
