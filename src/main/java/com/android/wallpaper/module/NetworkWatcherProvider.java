package com.android.wallpaper.module;

import android.content.Context;

/**
 * Gives the network watcher that the wallpaper cache asks.
 */
public interface NetworkWatcherProvider {
    SlidingActivityHelper getSlidingHelper(Context context);
}
