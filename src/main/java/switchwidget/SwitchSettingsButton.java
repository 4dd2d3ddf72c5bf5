package switchwidget;

import android.view.View;

import com.tortadex.edit.ClickListener;

/**
 * The settings button of a switch widget: a tap opens the switches that the widget shows.
 */
public class SwitchSettingsButton {
    public final int widgetId;

    public SwitchSettingsButton(View settingsButton, int widgetId) {
        this.widgetId = widgetId;
        settingsButton.setOnClickListener(new ClickListener(2, this, settingsButton.getContext()));
    }
}
