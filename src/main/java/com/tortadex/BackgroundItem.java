package com.tortadex;

/**
 * The plain background layer that a new live wallpaper starts with.
 */
public class BackgroundItem extends LiveEffectItem {
}
