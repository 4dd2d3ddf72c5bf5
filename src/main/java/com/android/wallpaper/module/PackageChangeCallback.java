/*
 * Turns launcher package callbacks into single listener calls that take an event code and a
 * package name. Code 1 marks packages that appear, 2 marks changed or replaced ones, and 3 marks
 * ones that go away. Before reporting, most callbacks check that the package has a service or
 * activity answering the action given at construction; onPackageRemoved skips that check. The
 * stored intent is reused, and each check overwrites its target package.
 */
package com.android.wallpaper.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;

public final class PackageChangeCallback extends LauncherApps.Callback {
    public final Context context;
    public final Intent intent;
    public final PackageListener callback;

    public PackageChangeCallback(Context context, String action, PackageListener listener) {
        // Stores the application context so the callback does not hold onto the caller's context.
        this.context = context.getApplicationContext();
        this.intent = new Intent(action);
        this.callback = listener;
    }

    public final boolean isHandledPackage(String packageName) {
        // Sets the package on the shared intent so both queries consider only that package. The
        // package counts if either query finds a match.
        this.intent.setPackage(packageName);
        PackageManager packageManager = this.context.getPackageManager();
        return !packageManager.queryIntentServices(this.intent, 0).isEmpty() || !packageManager.queryIntentActivities(this.intent, 0).isEmpty();
    }

    @Override
    public final void onPackageAdded(String packageName, UserHandle user) {
        if (isHandledPackage(packageName)) {
            this.callback.onPackageEvent(1, packageName);
        }
    }

    @Override
    public final void onPackageChanged(String packageName, UserHandle user) {
        if (isHandledPackage(packageName)) {
            this.callback.onPackageEvent(2, packageName);
        }
    }

    @Override
    public final void onPackageRemoved(String packageName, UserHandle user) {
        // Not filtered by isHandledPackage, so the listener receives code 3 for every removed
        // package.
        this.callback.onPackageEvent(3, packageName);
    }

    @Override
    public final void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        for (String packageName : packageNames) {
            if (isHandledPackage(packageName)) {
                // A replacing batch reports 2 instead of 1. For example, two handled packages with
                // replacing true produce two code-2 events.
                this.callback.onPackageEvent(replacing ? 2 : 1, packageName);
            }
        }
    }

    @Override
    public final void onPackagesSuspended(String[] packageNames, UserHandle user) {
        for (String packageName : packageNames) {
            if (isHandledPackage(packageName)) {
                this.callback.onPackageEvent(3, packageName);
            }
        }
    }

    @Override
    public final void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        for (String packageName : packageNames) {
            // Packages that become unavailable while being replaced are not reported at all.
            if (!replacing && isHandledPackage(packageName)) {
                this.callback.onPackageEvent(3, packageName);
            }
        }
    }

    @Override
    public final void onPackagesUnsuspended(String[] packageNames, UserHandle user) {
        for (String packageName : packageNames) {
            if (isHandledPackage(packageName)) {
                this.callback.onPackageEvent(1, packageName);
            }
        }
    }
}
