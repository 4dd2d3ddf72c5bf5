package com.tortadex.rgbLight;

/** The colours the breath light cycles through. */
public class BreathLightEffect {
    public int[] colors;

    public void setColors(int[] colors) {
        this.colors = colors.clone();
    }
}
