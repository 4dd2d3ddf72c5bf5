package com.welrovan.os14.launcher;

import java.lang.ref.WeakReference;

/**
 * Tells the launcher, if it still is the model's launcher, that a package change is done. kind
 * 2: the widgets that apps offer may have changed.
 */
public class LauncherCallbackTask implements Runnable {
    private final int kind;
    private final PackageUpdatedTask task;
    private final LauncherModel.Callbacks callbacks;

    LauncherCallbackTask(int kind, PackageUpdatedTask task, LauncherModel.Callbacks callbacks) {
        this.kind = kind;
        this.task = task;
        this.callbacks = callbacks;
    }

    /** The launcher that the model reports to now. */
    static LauncherModel.Callbacks current(PackageUpdatedTask task) {
        LauncherAppState app = LauncherAppState.INSTANCE.getNoCreate();
        WeakReference<LauncherModel.Callbacks> ref = app == null ? null : LauncherModel.getCallbacksRef(app.getModel());
        return ref == null ? null : ref.get();
    }

    @Override
    public void run() {
        if (kind == 2 && callbacks == current(task)) {
            callbacks.notifyWidgetProvidersChanged();
        }
    }
}
