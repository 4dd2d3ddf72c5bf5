package com.android.wallpaper.module;

/** Sets a wallpaper on the home or lock screen. */
public class i0_2 {
}
