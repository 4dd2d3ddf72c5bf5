/*
 * Adapts WallpaperSetFeedback to a Consumer: with kind 0, accept casts what it receives to
 * WallpaperInfo and passes it with the stored activity to showSuccess, which shows a toast and
 * finishes that activity; other kinds do nothing.
 */
package com.android.wallpaper.module;

import android.app.Activity;

import com.android.wallpaper.model.WallpaperInfo;

import java.util.function.Consumer;

/** Kind 0: reports a pending wallpaper as set, through the holder, on the activity. */
public class ActivityConsumer implements Consumer<Object> {
    private final int kind;
    private final WallpaperSetFeedback holder;
    private final Activity activity;

    public ActivityConsumer(int kind, WallpaperSetFeedback holder, Activity activity) {
        this.kind = kind;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void accept(Object wallpaper) {
        if (kind == 0) {
            holder.showSuccess((WallpaperInfo) wallpaper, activity);
        }
    }
}
