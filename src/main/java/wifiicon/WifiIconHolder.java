/*
 * Ties an icon view to wifi state changes. Construction registers a not-exported receiver for
 * WIFI_STATE_CHANGED_ACTION on the given context, and release must be called with the same context
 * to unregister it.
 */
package wifiicon;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.EventReceiver;

/**
 * Keeps a wifi icon showing whether wifi is on: iconRes[1] while it is, iconRes[0] while not.
 */
public class WifiIconHolder {
    public final WifiManager wifiManager;
    public final ImageView iconView;
    public final int[] iconRes;
    private final EventReceiver receiver = new EventReceiver(this, 9);

    public WifiIconHolder(Context context, ImageView iconView, int[] iconRes) {
        // The manager is taken from the application context, not the caller's.
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.iconView = iconView;
        this.iconRes = iconRes;
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void release(Context context) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so call
        // this once per holder.
        context.unregisterReceiver(receiver);
    }
}
