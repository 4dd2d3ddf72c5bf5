package com.welrovan.theme.store;

import android.app.Activity;

/** Sets a store wallpaper; ready once its image is shown. */
public class WallpaperSetActivity extends Activity {
    public boolean ready;
}
