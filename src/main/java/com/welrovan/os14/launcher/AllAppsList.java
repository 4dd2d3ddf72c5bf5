/*
 * Keeps the list of launchable activities, and three change lists (added, removed, modified) that
 * add and updatePackage fill as they change it. Each entry is one component for one user, and add
 * never stores the same pair twice. Icons come from the IconCache whenever an entry is built or
 * refreshed. updateInfos is meant to run after changes, so an app removed is no longer reported as
 * added or modified.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.welrovan.os14.launcher.compat.UserHandleCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps that can be launched, and what changed in them since the last time the
 * changes were taken.
 */
public class AllAppsList {
    public final ArrayList<AppInfo> data = new ArrayList<>();
    public final ArrayList<AppInfo> added = new ArrayList<>();
    public final ArrayList<AppInfo> removed = new ArrayList<>();
    public final ArrayList<AppInfo> modified = new ArrayList<>();
    private final IconCache mIconCache;

    public AllAppsList(IconCache iconCache) {
        mIconCache = iconCache;
    }

    /** The launchable activities of packageName, or of every package when it is null. */
    static List<ResolveInfo> findActivities(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // Flag 0 applies no match filtering; an empty list means the package has no launcher
        // activity.
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    private AppInfo newApp(Context context, ActivityInfo activity, UserHandleCompat user) {
        PackageManager pm = context.getPackageManager();
        AppInfo app = new AppInfo(new ComponentName(activity.packageName, activity.name), activity.loadLabel(pm), user);
        // Each new entry takes its bitmap from the cache, keyed by component and user.
        app.iconBitmap = mIconCache.getIcon(app.componentName, user);
        return app;
    }

    public void add(AppInfo info) {
        // An entry whose component and user are already there is skipped and not reported as
        // added.
        if (findApp(info.componentName, info.user) == null) {
            data.add(info);
            added.add(info);
        }
    }

    private AppInfo findApp(ComponentName component, UserHandleCompat user) {
        for (AppInfo app : data) {
            if (app.componentName.equals(component) && app.user.equals(user)) {
                return app;
            }
        }
        return null;
    }

    public void addPackage(Context context, String packageName, UserHandleCompat user) {
        for (ResolveInfo info : findActivities(context, packageName)) {
            add(newApp(context, info.activityInfo, user));
        }
    }

    /** Drops the package's activities that are gone, refreshes the rest and adds new ones. */
    public void updatePackage(Context context, String packageName, UserHandleCompat user) {
        List<ResolveInfo> matches = findActivities(context, packageName);
        // Walking backwards keeps the indexes still to visit valid when data.remove(i) shifts
        // later entries.
        for (int i = data.size() - 1; i >= 0; i--) {
            AppInfo app = data.get(i);
            if (!app.user.equals(user) || !app.componentName.getPackageName().equals(packageName)) {
                continue;
            }
            boolean found = false;
            for (ResolveInfo info : matches) {
                // Matching by class name alone is enough, because findActivities limited the query
                // to this package.
                found |= info.activityInfo.name.equals(app.componentName.getClassName());
            }
            if (!found) {
                removed.add(app);
                data.remove(i);
            }
        }
        // Example: data holds A and B of the package; the query now finds B and C. A was removed
        // above, B is refreshed and goes to modified, and C is added.
        for (ResolveInfo info : matches) {
            AppInfo fresh = newApp(context, info.activityInfo, user);
            AppInfo app = findApp(fresh.componentName, user);
            if (app == null) {
                add(fresh);
            } else {
                app.title = fresh.title;
                app.iconBitmap = fresh.iconBitmap;
                modified.add(app);
            }
        }
    }

    /** Brings the lists up to date after data was changed directly: nothing removed stays added. */
    public void updateInfos() {
        // An app both added and removed since the changes were last taken leaves the added list;
        // likewise for modified.
        added.removeAll(removed);
        modified.removeAll(removed);
    }
}
