package com.weather.widget;

import androidx.palette.graphics.Palette;

import app.core.TaggedHolder;

/** Keeps the palettes of the widget's background for its next update. */
public final class StateHolder implements Runnable {
    public static Palette[] palettes;
    private final Palette[] found;

    public StateHolder(TaggedHolder holder, Palette[] found, int kind) {
        this.found = found;
    }

    @Override
    public void run() {
        palettes = found;
    }
}
