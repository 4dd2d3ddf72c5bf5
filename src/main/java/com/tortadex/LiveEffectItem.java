package com.tortadex;

/**
 * One layer of a live wallpaper being edited.
 */
public class LiveEffectItem {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
