/*
 * Ties a switch view to wifi state changes. Construction registers a not-exported receiver for
 * WIFI_STATE_CHANGED_ACTION on the given context, and release must be called with the same
 * context.
 */
package wifiswitch;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.EventReceiver;

/**
 * Keeps a wifi switch showing whether wifi is on: activated while it is.
 */
public class WifiStateHolder {
    public final WifiManager wifiManager;
    private final View switchView;
    private final EventReceiver receiver = new EventReceiver(this);

    public WifiStateHolder(Context context, View switchView) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.switchView = switchView;
        ContextCompat.registerReceiver(context, receiver, new android.content.IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** 1 on, 0 off. */
    public void updateState(int state) {
        // Only 1 activates the view; 0 and any other value deactivate it.
        switchView.setActivated(state == 1);
    }

    public void release(Context context) {
        // Call this once per holder: unregistering a receiver twice throws
        // IllegalArgumentException.
        context.unregisterReceiver(receiver);
    }
}
