package com.welrovan.os14.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands apps whose package changed to the launcher, if it still is the model's launcher. kind 2:
 * the apps were updated.
 */
public class LauncherModelCallbackTask implements Runnable {
    private final PackageUpdatedTask task;
    private final LauncherModel.Callbacks callbacks;
    private final int kind;
    private final ArrayList<AppInfo> apps;

    LauncherModelCallbackTask(PackageUpdatedTask task, LauncherModel.Callbacks callbacks, int kind, List<AppInfo> apps) {
        this.task = task;
        this.callbacks = callbacks;
        this.kind = kind;
        this.apps = new ArrayList<>(apps);
    }

    @Override
    public void run() {
        if (kind == 2 && callbacks == LauncherCallbackTask.current(task)) {
            callbacks.bindAppsUpdated(apps);
        }
    }
}
