/*
 * Bundles several unrelated callbacks in one class whose three Object fields change meaning with
 * the constructor used. Each method casts the fields to the types it needs, so an instance can
 * serve only the methods its constructor prepared it for, and a field of another type fails with a
 * ClassCastException. The Context constructor backs package-change listening: a HashMap pairs each
 * PackageListener with the LauncherApps callback registered for it. The (SearchAdapter, AppEntry,
 * Context) constructor backs the search shortcut actions. Other roles cover asset dimension
 * decoding, item selection and visibility, the daily rotation logging alarm, and a grid option
 * label with its error state.
 */
package com.android.wallpaper.module;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.graphics.Point;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import app.adapters.ActiveGridOptionMatcher;
import app.apk.ApkLibraryFinder;
import pellanor.TaggedCallback;
import apps.AppEntry;
import asset.BitmapReceiver;
import asset.ContentUriAsset;
import asset.DimensionsListener;
import com.android.customization.model.grid.GridOption;
import com.example.search.SearchActivity;
import graphics.svg.IconBitmapUtils;
import grid.GridOptionsController;
import imaging.ImageLoader;
import imaging.ImageOptions;
import keys.KeyFactory;
import model.TaskResult;
import options.OptionsCallback;
import photos.SystemScreens;
import searchui.SearchAdapter;
import state.StateDefaults;
import tasks.TaskListener;
import tasks.TaskRunner;
import themepicker.ShortcutActionListener;
import views.PreviewHost;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import picker.ItemSelectionListener;

public final class LauncherShortcutHandler implements
        AlarmTaskCallback, ItemSelectionListener, ViewBinding, DimensionsListener, ShortcutActionListener, OptionsCallback {

    /**
     * Holds, depending on the constructor, the initial state value, a LauncherApps service, a
     * SearchAdapter, an Activity, a ServiceLocator, a View, an ImageOptions or an ImageLoader.
     */
    public Object mLauncherApps;
    /**
     * Holds a list, a ContentUriAsset, a WallpaperSetFeedback, a Context, a GridOptionsController
     * or a TaskRunner, depending on the role of the instance.
     */
    public final Object mContext;
    /**
     * Holds a key, a BitmapReceiver, an ItemSelectionListener, a WakeLock, the
     * listener-to-callback HashMap, an AppEntry, a RelativeLayout, a TextView, a PreviewHost or a
     * TaskListener.
     */
    public final Object mCallbackMap;

    /**
     * A new random UUID string becomes the key, so no two instances built this way share a key.
     */
    public LauncherShortcutHandler() {
        String uuid = UUID.randomUUID().toString();
        this.mCallbackMap = KeyFactory.fromString(uuid);
        this.mLauncherApps = StateDefaults.INITIAL;
        this.mContext = new ArrayList();
    }

    @Override
    public void onDimensionsDecoded(Point point) {
        ContentUriAsset contentUriAsset = (ContentUriAsset) this.mContext;
        if (point == null) {
            Log.e("ContentUriAsset", "There was an error decoding the asset's raw dimensions with content URI: " + contentUriAsset.uri);
            ((BitmapReceiver) this.mCallbackMap).onBitmapDecoded(null);
            return;
        }
        contentUriAsset.loadBitmap(point.x, point.y, new TaggedCallback(this, 9));
    }

    @Override
    public void onItemSelected(int position) {
        ItemSelectionListener listener = (ItemSelectionListener) this.mCallbackMap;
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (!visible) {
            WallpaperSetFeedback feedback = (WallpaperSetFeedback) this.mContext;
            feedback.pendingSelection.ifPresent(new ActivityConsumer(0, feedback, (Activity) this.mLauncherApps));
        }
        ItemSelectionListener listener = (ItemSelectionListener) this.mCallbackMap;
        if (listener != null) {
            listener.onVisibilityChanged(visible);
        }
    }

    @Override
    public void onRotationAlarm(TaskResult saveSettings, TaskResult result, int actionId) {
        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.mCallbackMap;
        if (actionId != 2) {
            if (wakeLock.isHeld()) wakeLock.release();
            return;
        }
        ServiceLocator locator = (ServiceLocator) this.mLauncherApps;
        Context context = (Context) this.mContext;
        com.android.billingclient.api.b_2 prefs = locator.getPreferences(context);
        long enabledTimestamp = ((SharedPreferences) prefs.b).getLong("daily_wallpaper_enabled_timestamp", -1L);
        // The -1 default marks a missing timestamp. Any negative value is treated as never
        // enabled.
        if (enabledTimestamp < 0) {
            Log.e("DailyLoggingAlarm", "There's no valid daily wallpaper enabled timestamp");
            if (wakeLock.isHeld()) wakeLock.release();
            return;
        }
        // A run at 10:30:15 on the 5th gives 00:00:15 on the 4th; seconds and milliseconds are
        // kept.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        // Rotation enabled after the cutoff is too recent to judge, so nothing is counted. For
        // example, enabling it at 08:00 on the 4th is later than 00:00:15 on the 4th.
        if (enabledTimestamp > calendar.getTimeInMillis()) {
            if (wakeLock.isHeld()) wakeLock.release();
            return;
        }
        // The finally block releases the wake lock even when a preference read or a locator call
        // throws.
        try {
            long lastStatusTimestamp = ((SharedPreferences) prefs.b).getLong("last_rotation_status_timestamp", 0L);
            ApkLibraryFinder apkLibraryFinder = locator.getLibraryFinder(context);
            // A status written after the cutoff means a rotation was attempted in the window.
            // Status 5 adds one to the failed-days count, so 2 becomes 3, and any other status
            // resets it to 0. The not-attempted count is reset either way.
            if (lastStatusTimestamp > calendar.getTimeInMillis()) {
                int lastStatus = ((SharedPreferences) prefs.b).getInt("last_rotation_status", -1);
                apkLibraryFinder.getClass();
                if (5 == lastStatus) {
                    String key = "num_days_daily_rotation_failed";
                    ((SharedPreferences) prefs.b).edit().putInt(key, ((SharedPreferences) prefs.b).getInt(key, 0) + 1).apply();
                    ((SharedPreferences) prefs.b).getInt(key, 0);
                } else {
                    ((SharedPreferences) prefs.b).edit().putInt("num_days_daily_rotation_failed", 0).apply();
                }
                ((SharedPreferences) prefs.b).edit().putInt("num_days_daily_rotation_not_attempted", 0).apply();
            } else {
                // With no status since the cutoff, the not-attempted count grows by one and the
                // failed streak is reset to 0.
                apkLibraryFinder.getClass();
                String key = "num_days_daily_rotation_not_attempted";
                ((SharedPreferences) prefs.b).edit().putInt(key, ((SharedPreferences) prefs.b).getInt(key, 0) + 1).apply();
                ((SharedPreferences) prefs.b).getInt(key, 0);
                ((SharedPreferences) prefs.b).edit().putInt("num_days_daily_rotation_failed", 0).apply();
            }
        } finally {
            if (wakeLock.isHeld()) wakeLock.release();
        }
    }

    public void registerCallback(PackageListener packageListener, String action) {
        // The callback is built from the application context kept by the Context constructor.
        PackageChangeCallback packageChangeCallback = new PackageChangeCallback((Context) this.mContext, action, packageListener);
        // Removing an earlier registration first means one listener never has two live callbacks.
        // The map then keeps only the newest one.
        unregisterCallback(packageListener);
        ((HashMap) this.mCallbackMap).put(packageListener, packageChangeCallback);
        ((LauncherApps) this.mLauncherApps).registerCallback(packageChangeCallback);
    }

    @Override
    public void onShortcutAction(int action) {
        Toast toast;
        switch (action) {
            // Opens the app details screen for the entry's package name. If that is null, it falls
            // back to the package of the intent's component, and does nothing when neither is
            // known.
            case 101:
                AppEntry entry = (AppEntry) this.mCallbackMap;
                String packageName = entry.packageName;
                SearchAdapter adapter = (SearchAdapter) this.mLauncherApps;
                Context context = (Context) this.mContext;
                if (packageName != null) {
                    SystemScreens.openAppDetails(context, packageName);
                    return;
                } else {
                    if (entry.intent == null || entry.intent.getComponent() == null || entry.intent.getComponent().getPackageName() == null) {
                        return;
                    }
                    SystemScreens.openAppDetails(context, entry.intent.getComponent().getPackageName());
                    return;
                }
            // Starts the system uninstall flow, ACTION_DELETE, with a "package:" URI, such as
            // "package:com.example.app". It uses the same fallback to the component's package as
            // case 101.
            case 102:
                AppEntry uninstallEntry = (AppEntry) this.mCallbackMap;
                String uninstallPackage = uninstallEntry.packageName;
                SearchAdapter uninstallAdapter = (SearchAdapter) this.mLauncherApps;
                Context uninstallContext = (Context) this.mContext;
                if (uninstallPackage != null) {
                    Uri packageUri = Uri.parse("package:" + uninstallPackage);
                    IconBitmapUtils.startActivitySafely(uninstallContext, new Intent("android.intent.action.DELETE", packageUri));
                    return;
                } else {
                    if (uninstallEntry.intent == null || uninstallEntry.intent.getComponent() == null || uninstallEntry.intent.getComponent().getPackageName() == null) {
                        return;
                    }
                    IconBitmapUtils.startActivitySafely(uninstallContext, new Intent("android.intent.action.DELETE", Uri.parse("package:" + uninstallEntry.intent.getComponent().getPackageName())));
                    return;
                }
            case 103:
                AppEntry positionEntry = (AppEntry) this.mCallbackMap;
                SearchAdapter positionAdapter = (SearchAdapter) this.mLauncherApps;
                Context positionContext = (Context) this.mContext;
                // Requires the entry to carry a non-null intent.
                ComponentName componentName = positionEntry.intent.getComponent();
                // The activity can finish only if the context is a SearchActivity. Any other
                // context, or no component, shows a short "Error" toast.
                if (componentName == null || !(positionContext instanceof SearchActivity)) {
                    toast = Toast.makeText(positionContext, "Error", Toast.LENGTH_SHORT);
                } else {
                    Intent intent = new Intent();
                    // The action is the context's package name plus a fixed suffix. The broadcast
                    // is limited to the adapter context's package and carries the ComponentName
                    // itself as an extra.
                    intent.setAction(positionContext.getPackageName() + ".ACTION_PISITIONING");
                    intent.putExtra("componentName", componentName).setPackage(positionAdapter.context.getPackageName());
                    positionContext.sendBroadcast(intent);
                    ((SearchActivity) positionContext).finish();
                    toast = null;
                }
                if (toast != null) {
                    toast.show();
                    return;
                }
                return;
            case 100:
                AppEntry desktopEntry = (AppEntry) this.mCallbackMap;
                SearchAdapter desktopAdapter = (SearchAdapter) this.mLauncherApps;
                Context desktopContext = (Context) this.mContext;
                ComponentName desktopComponent = desktopEntry.intent.getComponent();
                if (desktopComponent != null) {
                    Intent desktopIntent = new Intent();
                    desktopIntent.setAction(desktopContext.getPackageName() + ".ACTION_SEND_TO_DESKTOP");
                    // Unlike case 103, the component is sent as its toString() text.
                    desktopIntent.putExtra("componentName", desktopComponent.toString()).setPackage(desktopAdapter.context.getPackageName());
                    desktopContext.sendBroadcast(desktopIntent);
                    // The confirmation toast is shown only after the broadcast is sent. No
                    // component means no broadcast and no toast.
                    toast = Toast.makeText(desktopAdapter.context, 2131953521, Toast.LENGTH_SHORT);
                } else {
                    toast = null;
                }
                if (toast != null) {
                    toast.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void unregisterCallback(PackageListener packageListener) {
        // A listener that was never registered finds no mapping, so the call does nothing.
        PackageChangeCallback packageChangeCallback = (PackageChangeCallback) ((HashMap) this.mCallbackMap).remove(packageListener);
        if (packageChangeCallback != null) {
            ((LauncherApps) this.mLauncherApps).unregisterCallback(packageChangeCallback);
        }
    }

    @Override
    public View getRoot() {
        // Requires an instance built with a RelativeLayout in mCallbackMap.
        return (RelativeLayout) this.mCallbackMap;
    }

    @Override
    public void bindGridOptions(List list) {
        GridOptionsController controller = (GridOptionsController) this.mContext;
        controller.getClass();
        // Shows the name of any option accepted by the matcher, falling back to the first option.
        // orElse evaluates list.get(0) eagerly, so an empty list throws IndexOutOfBoundsException
        // even when no match is needed.
        String name = ((GridOption) list.stream().filter(new ActiveGridOptionMatcher(controller, 1)).findAny().orElse((GridOption) list.get(0))).name;
        TextView textView = (TextView) this.mCallbackMap;
        textView.setText(name);
    }

    @Override
    public void onError(Throwable th) {
        // Only a non-null throwable is logged. The error text and the hidden view are applied in
        // both cases.
        if (th != null) {
            Log.e("GridSectionController", "Error loading grid options", th);
        }
        TextView textView = (TextView) this.mCallbackMap;
        textView.setText(2131953638);
        View view = (View) this.mLauncherApps;
        // Gone, so the view also stops taking layout space.
        view.setVisibility(View.GONE);
    }

    public LauncherShortcutHandler(Context context) {
        this.mCallbackMap = new HashMap();
        // The application context outlives any Activity that is passed in, and registerCallback
        // builds its callbacks from it.
        this.mContext = context.getApplicationContext();
        this.mLauncherApps = (LauncherApps) context.getSystemService("launcherapps");
    }

    public LauncherShortcutHandler(SearchAdapter adapter, AppEntry entry, Context context) {
        // The role used by onShortcutAction: the adapter supplies the package that broadcasts are
        // limited to.
        this.mLauncherApps = adapter;
        this.mCallbackMap = entry;
        this.mContext = context;
    }

    public LauncherShortcutHandler(Context context, PreviewHost previewHost) {
        this.mContext = context;
        this.mCallbackMap = previewHost;
        // Image options with size arguments of 360 and 640, kept next to the preview host.
        this.mLauncherApps = new ImageOptions().withSize(360, 640);
    }

    public LauncherShortcutHandler(Object callbackMap, Object launcherApps, Object context) {
        this.mCallbackMap = callbackMap;
        this.mLauncherApps = launcherApps;
        this.mContext = context;
    }

    /**
     * The boolean only picks this overload. Note that the argument order, context then
     * callbackMap, differs from the three-argument constructor.
     */
    public LauncherShortcutHandler(boolean overload, Object context, Object callbackMap, Object launcherApps) {
        this.mContext = context;
        this.mCallbackMap = callbackMap;
        this.mLauncherApps = launcherApps;
    }

    public LauncherShortcutHandler(TaskRunner taskRunner, ImageLoader imageLoader, TaskListener taskListener) {
        // The TaskRunner, ImageLoader and TaskListener go into mContext, mLauncherApps and
        // mCallbackMap respectively.
        this.mContext = taskRunner;
        this.mLauncherApps = imageLoader;
        this.mCallbackMap = taskListener;
    }
}
