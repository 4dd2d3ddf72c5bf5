/*
 * Dispatches broadcasts to one of several screens or helpers, chosen by an integer event type
 * fixed at construction. Each receiver holds a single target object. onReceive casts that target
 * to the type its branch expects, checks the intent action, and then updates the target. The
 * branches cover network status for picker activities, wifi state holders and icons, theme
 * uninstall and apply events, wallpaper lists, power-save state, switch widgets, package changes
 * and frame updates. Type 4 leaves the switch and runs the theme-list refresh at the end of the
 * method. Any type outside 0 to 9 runs the default branch.
 */
package com.android.wallpaper.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.os.UserHandle;
import android.text.TextUtils;

import com.android.customization.model.mode.DarkModeSectionController;
import com.android.customization.picker.mode.DarkModeSectionView;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.ThemeStoreAnalytics;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.WallpaperCategoryView;
import com.welrovan.theme.store.WallpaperLatestView;
import com.welrovan.theme.store.WallpaperTabActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import network.PickerItem;
import rahmen.RahmenUpdater;
import rahmenmodel.RahmenItem;
import themeutil.ThemeFlags;
import themeutil.WallpaperRepository;
import wifiicon.WifiIconHolder;
import wifiswitch.WifiStateHolder;

public final class EventReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive. It never changes after construction, so one instance
     * handles only one kind of event.
     */
    public final int eventType;
    /**
     * The object the chosen branch updates. For type 1 it is a WeakReference wrapping the holder,
     * not the holder itself.
     */
    public final Object target;

    /**
     * Wraps the holder weakly so the registered receiver does not keep it reachable. Once the
     * holder is collected, type 1 broadcasts are ignored.
     */
    public EventReceiver(WifiStateHolder wifiStateHolder) {
        eventType = 1;
        target = new WeakReference<>(wifiStateHolder);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Only the power-save branch uses this. It becomes true only when power-save mode is off.
        boolean enabled = false;
        switch (eventType) {
            case 0:
                // Type 0 expects the helper built from a Context. Its prefsHolder slot holds the
                // list of picker items, and getNetworkStatus returns 1 when connected and 0
                // otherwise.
                SlidingActivityHelper slidingActivityHelper = (SlidingActivityHelper) target;
                int networkConnected = slidingActivityHelper.getNetworkStatus();
                for (int i = 0; i < ((ArrayList) slidingActivityHelper.prefsHolder).size(); i++) {
                    PickerItem pickerItem = (PickerItem) ((ArrayList) slidingActivityHelper.prefsHolder).get(i);
                    CustomizationPickerActivity pickerActivity = pickerItem.activity;
                    // Only activities whose recorded status differs are refreshed, so a repeated
                    // broadcast with an unchanged connection causes no refresh. The stored status
                    // is updated before the refresh so the next comparison uses the new value.
                    if (networkConnected != pickerActivity.networkStatus) {
                        pickerActivity.networkStatus = networkConnected;
                        pickerActivity.delegate.refresh(true);
                    }
                }
                return;
            case 1:
                WifiStateHolder holder;
                // Three conditions must all hold: a non-null intent, a holder still reachable
                // through the weak reference, and the wifi-state action. The assignment inside the
                // test means holder is used only after get() returned it.
                if (intent != null && (holder = (WifiStateHolder) ((WeakReference) target).get()) != null && TextUtils.equals(intent.getAction(), "android.net.wifi.WIFI_STATE_CHANGED")) {
                    int wifiState;
                    // Only the enabled wifi state maps to 1; every other state, including
                    // transitional ones, maps to 0.
                    if (holder.wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                        wifiState = 0;
                    } else {
                        wifiState = 1;
                    }
                    // wifiState is only ever 0 or 1 here, so exactly one updateState call runs per
                    // accepted broadcast.
                    if (wifiState != 0) {
                        if (wifiState == 1) {
                            holder.updateState(1);
                        }
                    } else {
                        holder.updateState(0);
                    }
                }
                return;
            case 2:
                final int position;
                final String uninstallPackage;
                final String uninstallName;
                MineThemeTabView themeTabView = (MineThemeTabView) target;
                String action = intent.getAction();
                if (TextUtils.equals(action, "uninstall_theme")) {
                    // Position defaults to 0 when the extra is absent. It indexes themes for the
                    // file-based removal below.
                    position = intent.getIntExtra("uninstall_position", 0);
                    uninstallPackage = intent.getStringExtra("uninstall_pkg");
                    uninstallName = intent.getStringExtra("uninstall_name");
                    // If the theme being removed is the current one, the view is reset first so it
                    // does not stay applied.
                    if (TextUtils.equals(themeTabView.currentTheme, uninstallPackage)) {
                        themeTabView.resetTheme(1);
                    }
                    Context themeContext = themeTabView.themeContext;
                    boolean installed = false;
                    // getPackageInfo throws when the package is not installed. That outcome
                    // decides between opening the system uninstall screen and deleting theme
                    // files.
                    try {
                        themeContext.getPackageManager().getPackageInfo(uninstallPackage, PackageManager.GET_ACTIVITIES);
                        installed = true;
                    } catch (Exception e) {
                        installed = false;
                    }
                    if (installed) {
                        try {
                            // Asks the system to uninstall through the standard delete activity
                            // with a package: URI. Any failure to start that activity is
                            // swallowed.
                            Uri uriPackage = Uri.parse("package:" + uninstallPackage);
                            Intent intentDelete = new Intent("android.intent.action.DELETE", uriPackage);
                            themeContext.startActivity(intentDelete);
                        } catch (Exception localException) {
                        }
                    } else {
                        // Not an installed package: remove the downloaded theme files instead
                        String themePackage = ((thememodel.ThemeItem) themeTabView.themes.get(position)).packageName;
                        // The built-in entries listed here, and any name of 22 characters or
                        // fewer, are never deleted.
                        if (!TextUtils.equals("native", themePackage) &&
                                !TextUtils.equals("com.welrovan.os14.launcher.androidL", themePackage) &&
                                !TextUtils.equals("com.welrovan.os14.launcher.s8", themePackage) &&
                                !TextUtils.equals("com.welrovan.os14.launcher.s8.unity", themePackage) &&
                                !TextUtils.equals("com.welrovan.os14.launcher.cube_3d", themePackage) &&
                                !TextUtils.equals("com.welrovan.os14.launcher.colortheme", themePackage) &&
                                themePackage.length() > 22) {
                            // The folder name is everything after the first 19 characters. For
                            // example, a 25-character package name gives its last 6 characters,
                            // used as both the directory name and the zip base name under dirPath.
                            String folderName = themePackage.substring(19);
                            File folder = new File(((thememodel.ThemeItem) themeTabView.themes.get(position)).dirPath + folderName);
                            File zip = new File(((thememodel.ThemeItem) themeTabView.themes.get(position)).dirPath + folderName + ".zip");
                            // Deletion and reload happen only when the folder or the zip exists on
                            // disk. The broadcast that follows uses the same uninstalled-theme
                            // action the type 4 path listens for.
                            if (folder.exists() || zip.exists()) {
                                fileops.FileDeletion.deleteDirectory(folder.getPath());
                                fileops.FileDeletion.deleteFile(zip.getPath());
                                themeTabView.reload();
                                Intent uninstalled = new Intent();
                                uninstalled.setAction("com.welrovan.themeaction_uninstalled_theme");
                                uninstalled.setPackage("com.welrovan.os14.launcher");
                                themeContext.sendBroadcast(uninstalled);
                            }
                        }
                    }
                    // Logged for every uninstall request, whichever path was taken and whether or
                    // not anything was removed.
                    ThemeStoreAnalytics.logEvent(themeContext, "uninstall");
                } else if (TextUtils.equals(action, themeTabView.getContext().getPackageName() + ".ACTION_APPLY_THEME")) {
                    // The file-name extra takes precedence. The package extra is read only when
                    // the file name is null or empty.
                    String theme = intent.getStringExtra("EXTRA_THEME_FILE_NAME");
                    if (TextUtils.isEmpty(theme)) {
                        theme = intent.getStringExtra("EXTRA_THEME_PKG");
                    }
                    if (!TextUtils.isEmpty(theme)) {
                        themeTabView.setCurrentTheme(theme);
                    }
                    // Sets applied on every item whose file name or package name equals
                    // currentTheme and clears it on all others. If both extras were empty,
                    // currentTheme keeps its earlier value and the flags are recomputed against
                    // that value.
                    if (themeTabView.themes != null) {
                        Iterator<thememodel.ThemeItem> themes = themeTabView.themes.iterator();
                        while (themes.hasNext()) {
                            thememodel.ThemeItem item = themes.next();
                            item.applied = false;
                            if (TextUtils.equals(item.fileName, themeTabView.currentTheme) || TextUtils.equals(item.packageName, themeTabView.currentTheme)) {
                                item.applied = true;
                            }
                        }
                    }
                    if (themeTabView.adapter != null) {
                        themeTabView.adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Type 3 reloads the full wallpaper list and rebuilds its sections on every
                // broadcast, without checking the action.
                ArrayList wallpapers = WallpaperRepository.loadWallpapers();
                MineWallpaperView mineWallpaperView = (MineWallpaperView) target;
                mineWallpaperView.wallpapers = wallpapers;
                mineWallpaperView.sections = MineWallpaperView.buildSections(wallpapers);
                mineWallpaperView.adapter.notifyDataSetChanged();
                return;
            case 4:
                // Leaves the switch so that the theme-list refresh after it runs.
                break;
            case 5:
                if (TextUtils.equals(intent.getAction(), "com.welrovan.theme_WALLPAPER_ONLINE_ACTION")) {
                    WallpaperTabActivity wallpaperTabActivity = (WallpaperTabActivity) target;
                    // refreshing is true only while the two child views reload. Each view is
                    // skipped if it is null.
                    wallpaperTabActivity.refreshing = true;
                    WallpaperCategoryView wallpaperCategoryView = wallpaperTabActivity.categoryView;
                    if (wallpaperCategoryView != null) {
                        wallpaperCategoryView.reload();
                    }
                    WallpaperLatestView wallpaperLatestView = wallpaperTabActivity.latestView;
                    if (wallpaperLatestView != null) {
                        wallpaperLatestView.reload();
                    }
                    wallpaperTabActivity.refreshing = false;
                    return;
                }
                return;
            case 6:
                if (TextUtils.equals(intent.getAction(), "android.os.action.POWER_SAVE_MODE_CHANGED")) {
                    DarkModeSectionController sectionController = (DarkModeSectionController) target;
                    DarkModeSectionView sectionView = sectionController.sectionView;
                    if (sectionView != null) {
                        // The dark-mode section is disabled while power-save mode is on and
                        // enabled otherwise. Nothing happens if the section view is null.
                        if (!sectionController.powerManager.isPowerSaveMode()) {
                            enabled = true;
                        }
                        sectionView.setEnabled(enabled);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                if (intent != null) {
                    // Both the widget-id extra, which defaults to 0 when absent, and the update
                    // action must match before this widget updates.
                    if (intent.getIntExtra("WidgetId", 0) == ((switchwidget.WidgetUpdater) target).widgetId && TextUtils.equals(intent.getAction(), "com.welrovan.os14..switchwidget.ACTION_SWITCH_WIDGET_UPDATE")) {
                        ((switchwidget.WidgetUpdater) target).update();
                        return;
                    }
                    return;
                }
                return;
            case 8:
                String packageAction = intent.getAction();
                // Every callback below receives the current process's user.
                UserHandle user = Process.myUserHandle();
                if ("android.intent.action.PACKAGE_CHANGED".equals(packageAction) || "android.intent.action.PACKAGE_REMOVED".equals(packageAction) || "android.intent.action.PACKAGE_ADDED".equals(packageAction)) {
                    // The package name comes from the data URI's scheme-specific part. A null or
                    // empty name is ignored.
                    String changedPackage = intent.getData().getSchemeSpecificPart();
                    boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    if (changedPackage != null && changedPackage.length() != 0) {
                        // A removal with REPLACING set reaches the final else and is ignored,
                        // while an addition with REPLACING set is reported as a change. For
                        // example, an app update that sends removed and then added, both with
                        // REPLACING true, produces one onPackageChanged per callback.
                        if ("android.intent.action.PACKAGE_CHANGED".equals(packageAction)) {
                            Iterator callbacks = ((packages.PackageTracker) target).getCallbacks().iterator();
                            while (callbacks.hasNext()) {
                                ((LauncherApps.Callback) callbacks.next()).onPackageChanged(changedPackage, user);
                            }
                            return;
                        } else if ("android.intent.action.PACKAGE_REMOVED".equals(packageAction) && !replacing) {
                            Iterator callbacks = ((packages.PackageTracker) target).getCallbacks().iterator();
                            while (callbacks.hasNext()) {
                                ((LauncherApps.Callback) callbacks.next()).onPackageRemoved(changedPackage, user);
                            }
                            return;
                        } else if ("android.intent.action.PACKAGE_ADDED".equals(packageAction)) {
                            Iterator callbacks = ((packages.PackageTracker) target).getCallbacks().iterator();
                            if (replacing) {
                                while (callbacks.hasNext()) {
                                    ((LauncherApps.Callback) callbacks.next()).onPackageChanged(changedPackage, user);
                                }
                                return;
                            }
                            while (callbacks.hasNext()) {
                                ((LauncherApps.Callback) callbacks.next()).onPackageAdded(changedPackage, user);
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(packageAction)) {
                    // When the extra is absent, replacing defaults to true unless
                    // ThemeFlags.modernPlatform is set. The unavailable case below defaults to
                    // false instead.
                    boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", !ThemeFlags.modernPlatform);
                    // The whole package array from the extra is passed to each callback unchanged.
                    String[] changedPackages = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    Iterator callbacks = ((packages.PackageTracker) target).getCallbacks().iterator();
                    while (callbacks.hasNext()) {
                        ((LauncherApps.Callback) callbacks.next()).onPackagesAvailable(changedPackages, user, replacing);
                    }
                    return;
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(packageAction)) {
                    boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    String[] changedPackages = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    Iterator callbacks = ((packages.PackageTracker) target).getCallbacks().iterator();
                    while (callbacks.hasNext()) {
                        ((LauncherApps.Callback) callbacks.next()).onPackagesUnavailable(changedPackages, user, replacing);
                    }
                    return;
                } else {
                    return;
                }
            case 9:
                // Type 9 sets an icon image instead of a holder state, and it holds its target
                // directly rather than through a weak reference.
                if (intent == null || !TextUtils.equals(intent.getAction(), "android.net.wifi.WIFI_STATE_CHANGED")) {
                    return;
                }
                WifiIconHolder wifiIconHolder = (WifiIconHolder) target;
                int iconState;
                // Same mapping as type 1: the enabled state shows iconRes[1], and any other state
                // shows iconRes[0].
                if (wifiIconHolder.wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                    // iconRes must have at least two entries, since index 0 or 1 is read depending
                    // on the state.
                    iconState = 0;
                } else {
                    iconState = 1;
                }
                if (iconState != 0) {
                    if (iconState != 1) {
                        return;
                    }
                    wifiIconHolder.iconView.setImageResource(wifiIconHolder.iconRes[1]);
                } else {
                    wifiIconHolder.iconView.setImageResource(wifiIconHolder.iconRes[0]);
                }
                return;
            // Any type outside 0 to 9 handles frame update events. It looks up the item for
            // rahmenId and applies it only when the repository finds one.
            default:
                if (intent != null) {
                    String rahmenAction = intent.getAction();
                    if (TextUtils.equals(rahmenAction, "com.welrovan.os14..rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")) {
                        RahmenUpdater rahmenUpdater = (RahmenUpdater) target;
                        RahmenItem rahmenItem = rahmenUpdater.repository.findItem(rahmenUpdater.rahmenId);
                        if (rahmenItem != null) {
                            rahmenUpdater.apply(rahmenItem);
                            return;
                        }
                        return;
                    }
                }
                return;
        }
        // Reached only from type 4. Both the download action, prefixed with the target's package
        // name, and the uninstalled-theme action reload themes, update the views and refresh the
        // adapter if it exists.
        String themeAction = intent.getAction();
        String packageName = ((NewThemeTabActivity) target).getPackageName();
        if (!TextUtils.equals(themeAction, packageName + ".action_theme_download_label")) {
            if (TextUtils.equals(themeAction, "com.welrovan.themeaction_uninstalled_theme")) {
                NewThemeTabActivity themeTabActivity = (NewThemeTabActivity) target;
                themeTabActivity.loadThemes();
                themeTabActivity.updateViews();
                if (themeTabActivity.adapter != null) {
                    themeTabActivity.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            return;
        }
        NewThemeTabActivity themeTabActivity = (NewThemeTabActivity) target;
        themeTabActivity.loadThemes();
        themeTabActivity.updateViews();
        if (themeTabActivity.adapter != null) {
            themeTabActivity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * eventType selects the branch in onReceive, and target must be the type that branch casts to.
     * Type 1 expects a WeakReference, which the other constructor creates.
     */
    public EventReceiver(Object target, int eventType) {
        this.eventType = eventType;
        this.target = target;
    }
}
