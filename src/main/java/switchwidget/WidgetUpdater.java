package switchwidget;

import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.EventReceiver;

/**
 * Brings one switch widget up to date when its settings change: the settings screen broadcasts
 * ACTION with the widget's id as "WidgetId".
 */
public abstract class WidgetUpdater {
    public static final String ACTION = "com.welrovan.os14..switchwidget.ACTION_SWITCH_WIDGET_UPDATE";
    public final int widgetId;
    private final EventReceiver receiver = new EventReceiver(this, 7);

    protected WidgetUpdater(Context context, int widgetId) {
        this.widgetId = widgetId;
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public abstract void update();

    public void release(Context context) {
        context.unregisterReceiver(receiver);
    }
}
