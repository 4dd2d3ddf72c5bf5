package com.android.wallpaper.module;

/**
 * Told of package events: 1 added or available, 2 changed, 3 removed, suspended or unavailable.
 */
public interface PackageListener {
    void onPackageEvent(int code, String packageName);
}
