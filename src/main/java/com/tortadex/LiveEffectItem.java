package com.tortadex;

/**
 * One layer of a live wallpaper being edited.
 */
public class LiveEffectItem {

    /** The name of the effect, its kind. */
    public String getEffectName() {
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return getEffectName();
    }
}
