/*
 * Shows the battery percentage on a green tile, with the label chosen by charging state. The view
 * listens for battery broadcasts only while it is attached to a window.
 */
package battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.view.Gravity;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

/**
 * The battery widget (8096): the battery's level in percent, and whether it is charging, as the
 * system reports it.
 */
public class BatteryWidgetView extends LauncherKKWidgetHostView {
    final TextView mLevel;
    private final BroadcastReceiver mBatteryChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showLevel(intent);
        }
    };

    public BatteryWidgetView(Context context) {
        super(context);
        mLevel = new TextView(context);
        mLevel.setGravity(Gravity.CENTER);
        mLevel.setTextSize(28);
        mLevel.setTextColor(Color.WHITE);
        setBackgroundColor(0xFF34C759);
        addView(mLevel);
    }

    void showLevel(Intent battery) {
        // Integer percent of level over scale: for example, level 45 with scale 50 gives 45*100/50
        // = 90. A missing level counts as 0 and a missing scale as 100.
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Any nonzero plug type, whether AC, USB or wireless, counts as charging.
        boolean charging = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        mLevel.setText(getContext().getString(charging ? R.string.widget_battery_charging : R.string.widget_battery, level));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // ACTION_BATTERY_CHANGED is sticky, so registering returns the last broadcast, which lets
        // the level show at once rather than waiting for the next change.
        Intent battery = getContext().registerReceiver(mBatteryChanged, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            showLevel(battery);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This pairs with the registration in onAttachedToWindow, so each attach must be matched
        // by one detach.
        getContext().unregisterReceiver(mBatteryChanged);
    }
}
