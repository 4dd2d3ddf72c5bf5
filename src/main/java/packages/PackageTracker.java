/*
 * Registers two broadcast receivers when built: one for packages added, removed or changed, and
 * one for apps on external storage becoming available or unavailable. It also holds a list of
 * launcher app callbacks, which getCallbacks returns. release unregisters both receivers and needs
 * a context they can be unregistered from.
 */
package packages;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherApps;

import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.EventReceiver;

import java.util.ArrayList;

/**
 * Tells its callbacks of package broadcasts: apps added, changed or removed, and apps on external
 * storage coming and going.
 */
public class PackageTracker {
    private final ArrayList<LauncherApps.Callback> callbacks = new ArrayList<>();
    private final EventReceiver packageReceiver = new EventReceiver(this, 8);
    private final EventReceiver storageReceiver = new EventReceiver(this, 8);

    public PackageTracker(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        // Not exported, so broadcasts from other apps cannot reach it, while system broadcasts
        // still do.
        ContextCompat.registerReceiver(context, packageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // External app broadcasts carry no data URI, so they get a filter of their own with no
        // scheme.
        IntentFilter storage = new IntentFilter(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
        storage.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
        ContextCompat.registerReceiver(context, storageReceiver, storage, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public ArrayList<LauncherApps.Callback> getCallbacks() {
        return callbacks;
    }

    public void release(Context context) {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(storageReceiver);
    }
}
