package com.android.wallpaper.module;

import java.io.InputStream;

/**
 * Told that an asset's stream is open (null when it could not be).
 */
public interface StreamOpenedListener {
    void onStreamOpened(InputStream stream);
}
