package com.welrovan.os14.launcher;

/**
 * Tells the launcher, if it still is the model's launcher, of a package change below Android 6.
 * kind 5: the searchable apps may have changed.
 */
public class SearchablesChangedTask implements Runnable {
    private final int kind;
    private final PackageUpdatedTask task;
    private final LauncherModel.Callbacks callbacks;

    SearchablesChangedTask(int kind, PackageUpdatedTask task, LauncherModel.Callbacks callbacks) {
        this.kind = kind;
        this.task = task;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        if (kind == 5 && callbacks != null && callbacks == LauncherCallbackTask.current(task)) {
            callbacks.bindSearchablesChanged();
        }
    }
}
