package com.android.wallpaper.module;

/** Told how setting a wallpaper or option ended. */
public interface ApplyCallback {
    void onSuccess();

    void onError(Throwable error);
}
