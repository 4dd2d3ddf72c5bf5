package com.tortadex.rgbLight;

import android.app.Activity;

/** Settings of the breath light around the screen. */
public class BreathLightSettingActivity extends Activity {
    public BreathLightView effectHolder;
}
