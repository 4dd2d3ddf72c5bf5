package com.android.wallpaper.module;

import android.content.Context;
import android.content.pm.LauncherApps;

/** Tells listeners of the packages that answer an action as they come and go. */
public class PackageMonitor {
    private final Context context;

    public PackageMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addListener(PackageListener listener, String action) {
        context.getSystemService(LauncherApps.class).registerCallback(new PackageChangeCallback(context, action, listener));
    }
}
