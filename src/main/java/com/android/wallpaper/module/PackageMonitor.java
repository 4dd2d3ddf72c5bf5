package com.android.wallpaper.module;

import android.content.Context;

/**
 * Tells listeners of the packages that answer an action as they come and go, through the
 * package-callback registry (LauncherShortcutHandler's Context role): a listener added again
 * replaces its earlier callback.
 */
public class PackageMonitor {
    private final LauncherShortcutHandler registry;

    public PackageMonitor(Context context) {
        registry = new LauncherShortcutHandler(context);
    }

    public void addListener(PackageListener listener, String action) {
        registry.registerCallback(listener, action);
    }
}
