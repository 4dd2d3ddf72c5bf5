package com.tortadex.rgbLight;

import android.app.Activity;

/** Settings of the RGB light around the screen: its colours, the first and last alike, and its preview. */
public class RGBLightSettingActivity extends Activity {
    public int[] colors = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffff0000};
    public RGBLightView preview;
}
