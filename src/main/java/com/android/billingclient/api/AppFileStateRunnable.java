package com.android.billingclient.api;

import java.io.File;

import app.core.TaggedHolder;

import com.da.config.activity.AppRecommendActivity;

/** On the UI thread: marks the recommended app's file as there or not. */
public final class AppFileStateRunnable implements Runnable {
    private final TaggedHolder holder;
    private final File file;

    public AppFileStateRunnable(TaggedHolder holder, File file, int kind, boolean flag) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void run() {
        ((AppRecommendActivity) holder.extra).getWindow().getDecorView().setActivated(file.exists());
    }
}
