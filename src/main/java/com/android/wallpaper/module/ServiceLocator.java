package com.android.wallpaper.module;

import android.content.Context;

import app.apk.ApkLibraryFinder;

/** Gives the picker's shared services: its preferences and its library finder. */
public interface ServiceLocator {
    com.android.billingclient.api.b_2 getPreferences(Context context);

    ApkLibraryFinder getLibraryFinder(Context context);
}
