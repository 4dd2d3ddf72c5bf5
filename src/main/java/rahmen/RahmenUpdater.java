/*
 * Registers a receiver for the ACTION broadcast as soon as it is constructed and keeps it
 * registered until release is called. Subclasses implement apply to show a frame, and repository
 * with rahmenId finds the widget's stored frame.
 */
package rahmen;

import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.EventReceiver;

import rahmenmodel.RahmenItem;
import rahmenmodel.RahmenRepository;

/**
 * Shows a frame widget's frame again when a frame widget's pick broadcasts ACTION.
 */
public abstract class RahmenUpdater {
    public static final String ACTION = "com.welrovan.os14..rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT";
    public final RahmenRepository repository;
    public final int rahmenId;
    private final EventReceiver receiver = new EventReceiver(this, 10);

    protected RahmenUpdater(Context context, int rahmenId) {
        this.repository = new RahmenRepository(context);
        this.rahmenId = rahmenId;
        // RECEIVER_NOT_EXPORTED stops other apps from delivering ACTION to this receiver.
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public abstract void apply(RahmenItem item);

    public void release(Context context) {
        // Needs the context the receiver was registered with, or unregistering throws
        // IllegalArgumentException.
        context.unregisterReceiver(receiver);
    }
}
