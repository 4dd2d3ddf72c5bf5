package com.android.wallpaper.model;

import android.animation.Animator;

/**
 * The wallpaper section of the picker.
 */
public class WallpaperSectionController {
    public Animator currentAnimator;
}
