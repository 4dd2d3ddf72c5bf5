package com.tortadex.rgbLight;

import com.tortadex.LiveEffectItem;

/** The breath light effect: its colours, how fast it breathes and how wide its light is. */
public class BreathLightItem extends LiveEffectItem {
    public int[] colors;
    public int breathSpeed;
    public int lightSize;
}
