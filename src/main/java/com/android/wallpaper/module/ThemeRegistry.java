/*
 * One shared registry that lazily creates and then reuses a network watcher, a library finder and
 * a wallpaper repository. Those getters are synchronized, so concurrent first calls still create
 * only one of each, built with the context of the first call; later contexts are ignored.
 * getPreferences and getState build a new object on every call instead.
 */
package com.android.wallpaper.module;

import android.content.Context;

import app.apk.ApkLibraryFinder;

/**
 * The picker's one registry of shared objects.
 */
public class ThemeRegistry implements NetworkWatcherProvider, ServiceLocator {
    private static final ThemeRegistry INSTANCE = new ThemeRegistry();
    private SlidingActivityHelper networkWatcher;
    private WallpaperRepository wallpapers;
    private ApkLibraryFinder libraryFinder;

    public static ThemeRegistry getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized SlidingActivityHelper getSlidingHelper(Context context) {
        // Only the first call's context is used; later calls get the same watcher.
        if (networkWatcher == null) {
            networkWatcher = new SlidingActivityHelper(context);
        }
        return networkWatcher;
    }

    /** Whether themed icons can be shown: the picker's themed-icon choice. */
    public app.decode.Availability getState(Context context) {
        // The lambda asks SlidingActivityHelper each time it is called, so the answer follows
        // later changes to the themed-icon choice.
        return () -> SlidingActivityHelper.getInstance(context).isThemedIconEnabled();
    }

    /** The picker's preferences ("wallpaper"), held in b. */
    @Override
    public com.android.billingclient.api.b_2 getPreferences(Context context) {
        com.android.billingclient.api.b_2 preferences = new com.android.billingclient.api.b_2();
        // A fresh wrapper each call, whose field b holds the "wallpaper" preferences.
        preferences.b = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
        return preferences;
    }

    @Override
    public synchronized ApkLibraryFinder getLibraryFinder(Context context) {
        if (libraryFinder == null) {
            // Built from the argument 0 alone; the context is not passed on.
            libraryFinder = new ApkLibraryFinder(0);
        }
        return libraryFinder;
    }

    /** The one wallpaper cache. */
    public synchronized WallpaperRepository getWallpaperRepository(Context context) {
        if (wallpapers == null) {
            wallpapers = new WallpaperRepository(context);
        }
        return wallpapers;
    }
}
