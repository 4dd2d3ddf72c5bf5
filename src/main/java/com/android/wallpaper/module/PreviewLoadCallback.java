package com.android.wallpaper.module;

/**
 * Told when a wallpaper preview could not be loaded.
 */
public interface PreviewLoadCallback {
    void onError(Throwable th);
}
