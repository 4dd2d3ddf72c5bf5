package com.android.wallpaper.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;

/**
 * Reports package events to the listener as codes: 1 added or available, 2 changed, 3 removed,
 * suspended or unavailable.
 */
public final class PackageChangeCallback extends LauncherApps.Callback {
    public final Context context;
    public final Intent intent;
    public final PackageListener callback;

    public PackageChangeCallback(Context context, String str, PackageListener listener) {
        this.context = context.getApplicationContext();
        this.intent = new Intent(str);
        this.callback = listener;
    }

    /**
     * Sets the package on the shared intent before each query. A package counts when at least one
     * service or activity in it answers the intent.
     */
    public final boolean isHandledPackage(String str) {
        this.intent.setPackage(str);
        PackageManager packageManager = this.context.getPackageManager();
        return !packageManager.queryIntentServices(this.intent, 0).isEmpty() || !packageManager.queryIntentActivities(this.intent, 0).isEmpty();
    }

    @Override
    public final void onPackageAdded(String str, UserHandle userHandle) {
        if (isHandledPackage(str)) {
            this.callback.onPackageEvent(1, str);
        }
    }

    @Override
    public final void onPackageChanged(String str, UserHandle userHandle) {
        if (isHandledPackage(str)) {
            this.callback.onPackageEvent(2, str);
        }
    }

    @Override
    public final void onPackageRemoved(String str, UserHandle userHandle) {
        // The check is skipped here, so every removed package is reported.
        this.callback.onPackageEvent(3, str);
    }

    @Override
    public final void onPackagesAvailable(String[] strArr, UserHandle userHandle, boolean z) {
        for (String str : strArr) {
            if (isHandledPackage(str)) {
                // Packages made available as part of a replace are reported as changed (2), and
                // all others as added (1).
                this.callback.onPackageEvent(z ? 2 : 1, str);
            }
        }
    }

    @Override
    public final void onPackagesSuspended(String[] strArr, UserHandle userHandle) {
        for (String str : strArr) {
            if (isHandledPackage(str)) {
                this.callback.onPackageEvent(3, str);
            }
        }
    }

    @Override
    public final void onPackagesUnavailable(String[] strArr, UserHandle userHandle, boolean z) {
        for (String str : strArr) {
            // Packages that become unavailable as part of a replace are not reported.
            if (!z && isHandledPackage(str)) {
                this.callback.onPackageEvent(3, str);
            }
        }
    }

    @Override
    public final void onPackagesUnsuspended(String[] strArr, UserHandle userHandle) {
        for (String str : strArr) {
            if (isHandledPackage(str)) {
                this.callback.onPackageEvent(1, str);
            }
        }
    }
}
