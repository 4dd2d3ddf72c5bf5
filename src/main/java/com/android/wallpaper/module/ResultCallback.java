package com.android.wallpaper.module;

/**
 * Told how setting a wallpaper ended.
 */
public interface ResultCallback extends PreviewLoadCallback {
    void onSuccess();
}
