package widgetviews;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovan.os14.launcher.R;

import switchwidget.SwitchSettingsButton;

/**
 * The switch bar (8089): the switches in the order kept for the widget as "<id>" in
 * "switch_order", which the model clears when the widget is deleted; a switch widget update
 * broadcast for its id puts them in again in the order kept now. Its settings button (top end)
 * opens the switches it shows.
 */
public class SwitchBarView extends SwitchWidgetView {
    final switchwidget.WidgetUpdater mUpdater;

    public SwitchBarView(Context context, int id) {
        super(context, order(context, id));
        ImageView settings = new ImageView(context);
        settings.setImageResource(R.drawable.qa_settings);
        addView(settings, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        new SwitchSettingsButton(settings, id);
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
