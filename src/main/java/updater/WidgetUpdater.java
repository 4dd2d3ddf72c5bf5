package updater;

import android.content.Context;

import widgetviews.SwitchWidgetView;

/**
 * The switch bar (8089): the switches in the order kept for the widget as "<id>" in
 * "switch_order", which the model clears when the widget is deleted; a switch widget update
 * broadcast for its id puts them in again in the order kept now.
 */
public class WidgetUpdater extends SwitchWidgetView {
    final switchwidget.WidgetUpdater mUpdater;

    public WidgetUpdater(Context context, int id) {
        super(context, order(context, id));
        mUpdater = new switchwidget.WidgetUpdater(context, id) {
            @Override
            public void update() {
                fill(order(context, id));
            }
        };
    }

    static String order(Context context, int id) {
        return context.getSharedPreferences("switch_order", Context.MODE_MULTI_PROCESS).getString(String.valueOf(id), DEFAULT_ORDER);
    }
}
