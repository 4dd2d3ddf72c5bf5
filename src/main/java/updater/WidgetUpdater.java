package updater;

import android.content.Context;

import widgetviews.SwitchWidgetView;

/**
 * The switch bar (8089): the switches in the order kept for the widget as "<id>" in
 * "switch_order", which the model clears when the widget is deleted.
 */
public class WidgetUpdater extends SwitchWidgetView {

    public WidgetUpdater(Context context, int id) {
        super(context, context.getSharedPreferences("switch_order", Context.MODE_MULTI_PROCESS)
                .getString(String.valueOf(id), DEFAULT_ORDER));
    }
}
