/*
 * Carries a removal result to the launcher's callbacks as a Runnable, binding it only if the
 * callbacks it was built with are still the task's current ones.
 */
package com.welrovan.os14.launcher;

import java.util.ArrayList;

/**
 * Takes the removed packages' or apps' items off the launcher, if it still is the model's
 * launcher.
 */
public class PackageUpdatedTaskRemoved implements Runnable {
    private final PackageUpdatedTask task;
    private final LauncherModel.Callbacks callbacks;
    private final ArrayList<String> packageNames;
    private final ArrayList<AppInfo> apps;
    private final boolean packageRemoved;

    PackageUpdatedTaskRemoved(PackageUpdatedTask task, LauncherModel.Callbacks callbacks, ArrayList<String> packageNames,
                              ArrayList<AppInfo> apps, boolean packageRemoved) {
        this.task = task;
        this.callbacks = callbacks;
        this.packageNames = packageNames;
        this.apps = apps;
        this.packageRemoved = packageRemoved;
    }

    @Override
    public void run() {
        // This is a reference comparison: if the launcher was replaced after the task captured its
        // callbacks, the removal is dropped rather than sent to the old callbacks.
        if (callbacks == LauncherCallbackTask.current(task)) {
            callbacks.bindComponentsRemoved(packageNames, apps, packageRemoved);
        }
    }
}
