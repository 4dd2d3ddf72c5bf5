package com.tortadex.rgbLight;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tortadex.LiveEffectItem;

/**
 * Settings of the breath light around the screen: the chosen effect, its colours, speed and size,
 * shown in its preview (effectHolder and previewView are the one preview).
 */
public class BreathLightSettingActivity extends Activity {
    public BreathLightView effectHolder;
    public BreathLightView previewView;
    public LiveEffectItem selectedItem;
    public String effectName;
    public int[] colors;
    public int breathSpeed;
    public int lightSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new BreathLightView(this, null);
        effectHolder = previewView;
        setContentView(previewView);
    }

    /** Keeps the colours ("breath_light"), as text of hex colours split by commas. */
    public void updateColors(int[] colors) {
        StringBuilder text = new StringBuilder();
        for (int color : colors) {
            text.append(text.length() == 0 ? "" : ",").append(Integer.toHexString(color));
        }
        getSharedPreferences("breath_light", Context.MODE_PRIVATE).edit().putString("colors", text.toString()).apply();
    }
}
