/*
 * Holds a wallpaper palette and, when run, colours the clock owned by the given handler with it.
 * The owner must be a LiuDigtalClock, or the cast fails.
 */
package com.weather.widget;

import android.graphics.Color;

import androidx.palette.graphics.Palette;

import app.core.TaskHandler;

/** Colours the clock's text after the wallpaper's palette. */
public final class ClockPaletteTask implements Runnable {
    private final TaskHandler handler;
    private final Palette palette;

    public ClockPaletteTask(TaskHandler handler, Palette palette) {
        this.handler = handler;
        this.palette = palette;
    }

    /**
     * The light vibrant swatch is used; white is the fallback when the palette has none.
     */
    @Override
    public void run() {
        ((LiuDigtalClock) handler.owner).setTextColor(palette.getLightVibrantColor(Color.WHITE));
    }
}
