package com.android.wallpaper.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.LauncherApps;
import android.net.Uri;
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

/**
 * One receiver class serves several unrelated broadcasts. eventType picks the branch in onReceive,
 * and target must hold the type that branch casts it to. A mismatch fails with a
 * ClassCastException on the first broadcast received.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final int eventType;
    public final Object target;

    /**
     * Type 1 holds its target only through a WeakReference, so this receiver does not keep the
     * holder alive. Once the holder has been collected, broadcasts are ignored.
     */
    public EventReceiver(WifiStateHolder wifiStateHolder) {
        eventType = 1;
        target = new WeakReference<>(wifiStateHolder);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        boolean z = false;
        // Type 4 breaks out to the code after the switch. Every other listed type returns from its
        // own case, and any value not listed falls to default.
        switch (eventType) {
            case 0:
                SlidingActivityHelper slidingActivityHelper = (SlidingActivityHelper) target;
                int networkConnected = slidingActivityHelper.getNetworkStatus();
                // Each picker item's stored status is compared with the current one, and only
                // items that differ are refreshed. Repeated broadcasts with an unchanged network
                // therefore cause no refresh.
                for (int i = 0; i < ((ArrayList) slidingActivityHelper.prefsHolder).size(); i++) {
                    PickerItem pickerItem = (PickerItem) ((ArrayList) slidingActivityHelper.prefsHolder).get(i);
                    CustomizationPickerActivity customizationsPickerActivity = pickerItem.activity;
                    if (networkConnected != customizationsPickerActivity.networkStatus) {
                        customizationsPickerActivity.networkStatus = networkConnected;
                        customizationsPickerActivity.delegate.refresh(true);
                    }
                }
                return;
            case 1:
                WifiStateHolder holder;
                // The intent may be null here. The weak target is read once into holder, so it
                // cannot be cleared between the null check and its use.
                if (intent != null && (holder = (WifiStateHolder) ((WeakReference) target).get()) != null && TextUtils.equals(intent.getAction(), "android.net.wifi.WIFI_STATE_CHANGED")) {
                    int wifiState;
                    // Only wifi state 3 maps to 1; every other state, including transitional ones,
                    // maps to 0.
                    if (holder.wifiManager.getWifiState() != 3) {
                        wifiState = 0;
                    } else {
                        wifiState = 1;
                    }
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
                final int intExtra;
                final String stringExtra;
                final String stringExtra_name;
                MineThemeTabView themeTabView = (MineThemeTabView) target;
                String action = intent.getAction();
                if (TextUtils.equals(action, "uninstall_theme")) {
                    // The position defaults to 0 when the extra is missing, so such a broadcast
                    // acts on the first theme in the list.
                    intExtra = intent.getIntExtra("uninstall_position", 0);
                    stringExtra = intent.getStringExtra("uninstall_pkg");
                    stringExtra_name = intent.getStringExtra("uninstall_name");
                    // If the theme being removed is the one in use, the current theme is reset
                    // before any uninstall or deletion starts.
                    if (TextUtils.equals(themeTabView.currentTheme, stringExtra)) {
                        themeTabView.resetTheme(1);
                    }
                    Context themeContext = themeTabView.themeContext;
                    boolean z2 = ThemeFlags.defaultFlag;
                    boolean bol = false;
                    // getPackageInfo throws when the package is not installed, and any exception
                    // is read as "not installed".
                    try {
                        themeContext.getPackageManager().getPackageInfo(stringExtra, PackageManager.GET_ACTIVITIES);
                        bol = true;
                    } catch (Exception e) {
                        bol = false;
                    }
                    if (bol) {
                        // A failure to open the system uninstall screen is swallowed; the event is
                        // still logged below.
                        try {
                            Uri uriPackage = Uri.parse("package:" + stringExtra);
                            Intent intentDelete = new Intent("android.intent.action.DELETE", uriPackage);
                            themeContext.startActivity(intentDelete);
                        } catch (Exception localException) {
                        }
                    } else {
                        // Not an installed package: remove the downloaded theme files instead
                        String str2 = ((thememodel.ThemeItem) themeTabView.themes.get(intExtra)).packageName;
                        // Built-in theme names are never deleted. Only names longer than 22
                        // characters qualify, which also keeps substring(19) in range. For
                        // example, a 30-character name gives an 11-character folder name.
                        if (!TextUtils.equals("native", str2) &&
                                !TextUtils.equals("com.welrovan.os14.launcher.androidL", str2) &&
                                !TextUtils.equals("com.welrovan.os14.launcher.s8", str2) &&
                                !TextUtils.equals("com.welrovan.os14.launcher.s8.unity", str2) &&
                                !TextUtils.equals("com.welrovan.os14.launcher.cube_3d", str2) &&
                                !TextUtils.equals("com.welrovan.os14.launcher.colortheme", str2) &&
                                str2.length() > 22) {
                            String str3 = str2.substring(19);
                            File localFile3 = new File(((thememodel.ThemeItem) themeTabView.themes.get(intExtra)).dirPath + str3);
                            File localFile5 = new File(((thememodel.ThemeItem) themeTabView.themes.get(intExtra)).dirPath + str3 + ".zip");
                            // The folder and its .zip are both removed when either one exists. The
                            // reload and the uninstalled broadcast happen only in that case, so
                            // nothing is announced when there was nothing to delete.
                            if ((localFile3.exists()) || (localFile5.exists())) {
                                fileops.FileDeletion.deleteDirectory(localFile3.getPath());
                                fileops.FileDeletion.deleteFile(localFile5.getPath());
                                themeTabView.reload();
                                Intent intent6 = new Intent();
                                intent6.setAction("com.welrovan.themeaction_uninstalled_theme");
                                intent6.setPackage("com.welrovan.os14.launcher");
                                themeContext.sendBroadcast(intent6);
                            }
                        }
                    }
                    // Logged for every uninstall request, whichever path ran and whether it
                    // succeeded.
                    ThemeStoreAnalytics.logEvent(themeContext, "uninstall");
                } else if (TextUtils.equals(action, themeTabView.getContext().getPackageName() + ".ACTION_APPLY_THEME")) {
                    // The apply action is prefixed by this app's own package name. The file name
                    // takes precedence, and the package name is used only when the file name is
                    // missing or empty. With neither present, the current theme stays unchanged.
                    String str = intent.getStringExtra("EXTRA_THEME_FILE_NAME");
                    if (TextUtils.isEmpty(str)) {
                        str = intent.getStringExtra("EXTRA_THEME_PKG");
                    }
                    if (!TextUtils.isEmpty(str)) {
                        themeTabView.setCurrentTheme(str);
                    }
                    if (themeTabView.themes != null) {
                        Iterator<thememodel.ThemeItem> localIterator = themeTabView.themes.iterator();
                        while (localIterator.hasNext()) {
                            thememodel.ThemeItem localThemeItem = localIterator.next();
                            // Applied flags are rebuilt from scratch. An item is marked applied
                            // when its file name or its package name equals the current theme;
                            // every other item is cleared.
                            localThemeItem.applied = false;
                            if ((TextUtils.equals(localThemeItem.fileName, themeTabView.currentTheme)) || (TextUtils.equals(localThemeItem.packageName, themeTabView.currentTheme))) {
                                localThemeItem.applied = true;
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
                // Wallpapers are reloaded on every broadcast, whatever its action. The sections
                // are rebuilt from the same list so the two stay in step.
                ArrayList wallpapers = WallpaperRepository.loadWallpapers();
                MineWallpaperView mineWallpaperView = (MineWallpaperView) target;
                mineWallpaperView.wallpapers = wallpapers;
                mineWallpaperView.sections = MineWallpaperView.buildSections(wallpapers);
                mineWallpaperView.adapter.notifyDataSetChanged();
                return;
            case 4:
                break;
            case 5:
                if (TextUtils.equals(intent.getAction(), "com.welrovan.theme_WALLPAPER_ONLINE_ACTION")) {
                    WallpaperTabActivity wallpaperTabActivity = (WallpaperTabActivity) target;
                    // refreshing is true only while the two views reload, and either view may be
                    // absent.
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
                    DarkModeSectionView darkModeSectionView2 = sectionController.sectionView;
                    if (darkModeSectionView2 != null) {
                        // The dark mode section is enabled only while power-save mode is off.
                        // Without a section view, the broadcast is ignored.
                        if (!sectionController.powerManager.isPowerSaveMode()) {
                            z = true;
                        }
                        darkModeSectionView2.setEnabled(z);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                if (intent != null) {
                    // Only broadcasts carrying this widget's id trigger an update, and a missing
                    // WidgetId reads as 0.
                    if (intent.getIntExtra("WidgetId", 0) == ((switchwidget.WidgetUpdater) target).widgetId && TextUtils.equals(intent.getAction(), "com.welrovan.os14..switchwidget.ACTION_SWITCH_WIDGET_UPDATE")) {
                        ((switchwidget.WidgetUpdater) target).update();
                        return;
                    }
                    return;
                }
                return;
            case 8:
                String action2 = intent.getAction();
                UserHandle user = Process.myUserHandle();
                if ("android.intent.action.PACKAGE_CHANGED".equals(action2) || "android.intent.action.PACKAGE_REMOVED".equals(action2) || "android.intent.action.PACKAGE_ADDED".equals(action2)) {
                    String schemeSpecificPart2 = intent.getData().getSchemeSpecificPart();
                    boolean booleanExtra = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    // Package broadcasts without a package name are ignored.
                    if (schemeSpecificPart2 != null && schemeSpecificPart2.length() != 0) {
                        if ("android.intent.action.PACKAGE_CHANGED".equals(action2)) {
                            Iterator it = ((packages.PackageTracker) target).getCallbacks().iterator();
                            while (it.hasNext()) {
                                ((LauncherApps.Callback) it.next()).onPackageChanged(schemeSpecificPart2, user);
                            }
                            return;
                        } else if (("android.intent.action.PACKAGE_REMOVED".equals(action2)) && !booleanExtra) {
                            Iterator it2 = ((packages.PackageTracker) target).getCallbacks().iterator();
                            while (it2.hasNext()) {
                                ((LauncherApps.Callback) it2.next()).onPackageRemoved(schemeSpecificPart2, user);
                            }
                            return;
                        } else if ("android.intent.action.PACKAGE_ADDED".equals(action2)) {
                            Iterator it3 = ((packages.PackageTracker) target).getCallbacks().iterator();
                            if (booleanExtra) {
                                while (it3.hasNext()) {
                                    ((LauncherApps.Callback) it3.next()).onPackageChanged(schemeSpecificPart2, user);
                                }
                                return;
                            }
                            while (it3.hasNext()) {
                                ((LauncherApps.Callback) it3.next()).onPackageAdded(schemeSpecificPart2, user);
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(action2)) {
                    boolean blRepalce = intent.getBooleanExtra("android.intent.extra.REPLACING", !ThemeFlags.modernPlatform);
                    String[] action8_stringArr = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    Iterator listener = ((packages.PackageTracker) target).getCallbacks().iterator();
                    while (listener.hasNext()) {
                        ((LauncherApps.Callback) listener.next()).onPackagesAvailable(action8_stringArr, user, blRepalce);
                    }
                    return;
                } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(action2)) {
                    boolean blRepalce1 = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    String[] stringArray = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                    Iterator listener = ((packages.PackageTracker) target).getCallbacks().iterator();
                    while (listener.hasNext()) {
                        ((LauncherApps.Callback) listener.next()).onPackagesUnavailable(stringArray, user, blRepalce1);
                    }
                    return;
                } else {
                    return;
                }
            case 9:
                // Type 9 holds its target directly rather than through a WeakReference.
                if (intent == null || !TextUtils.equals(intent.getAction(), "android.net.wifi.WIFI_STATE_CHANGED")) {
                    return;
                }
                WifiIconHolder wifiIconHolder = (WifiIconHolder) target;
                int iconState;
                // Same mapping as type 1: state 3 shows iconRes[1], and any other state shows
                // iconRes[0].
                if (wifiIconHolder.wifiManager.getWifiState() != 3) {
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
            default:
                // Only the rahmen update action is acted on here. Nothing happens when the
                // repository has no item for rahmenId.
                if (intent != null) {
                    String action3 = intent.getAction();
                    int themeItem_Rahmen = RahmenUpdater.mode;
                    if (TextUtils.equals(action3, "com.welrovan.os14..rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")) {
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
        // Reached only for eventType 4. The download action, prefixed by the activity's package
        // name, and the uninstalled-theme broadcast sent by the type 2 branch both reload the
        // theme list and refresh the views.
        String action2 = intent.getAction();
        String packgeName = ((NewThemeTabActivity) target).getPackageName();
        int themeItem_NewTheme = NewThemeTabActivity.tabIndex;
        if (!TextUtils.equals(action2, packgeName + ".action_theme_download_label")) {
            if (TextUtils.equals(action2, "com.welrovan.themeaction_uninstalled_theme")) {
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
        NewThemeTabActivity themeTabActivity2 = (NewThemeTabActivity) target;
        themeTabActivity2.loadThemes();
        themeTabActivity2.updateViews();
        if (themeTabActivity2.adapter != null) {
            themeTabActivity2.adapter.notifyDataSetChanged();
        }
    }

    /**
     * i selects the branch in onReceive, and obj must be the type that branch casts to. Type 1
     * expects a WeakReference, which the other constructor creates.
     */
    public EventReceiver(Object obj, int i) {
        eventType = i;
        target = obj;
    }
}
