package com.android.wallpaper.module;

/** Told how setting a wallpaper or option ended. */
public interface e0_2 {
    void onSuccess();

    void onError(Throwable error);
}
