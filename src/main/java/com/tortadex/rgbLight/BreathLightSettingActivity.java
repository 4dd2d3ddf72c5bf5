package com.tortadex.rgbLight;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tortadex.BackgroundItem;
import com.tortadex.LiveEffectItem;
import com.welrovan.os14.launcher.R;

import app.adapters.WrapperDelegate;
import breathlight.ColorSlot;
import pellanor.TaggedCallback;

/**
 * Settings of the breath light around the screen: the chosen effect (none or the breath light),
 * its colours, speed and size, shown in its preview (effectHolder and previewView are the one
 * preview). The breath light's colours show as swatches; a tap on one picks it anew.
 */
public class BreathLightSettingActivity extends Activity {
    public BreathLightView effectHolder;
    public BreathLightView previewView;
    public LiveEffectItem selectedItem;
    public String effectName;
    public int[] colors;
    public int breathSpeed;
    public int lightSize;
    private LinearLayout swatches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new BreathLightView(this, null);
        effectHolder = previewView;
        BreathLightItem breathLight = new BreathLightItem();
        breathLight.colors = RGBLightSettingActivity.savedColors(this, "breath_light", new int[]{0xff00ffff, 0xffff00ff, 0xff0000ff});
        LiveEffectItem[] items = {new BackgroundItem(), breathLight};
        WrapperDelegate selector = new WrapperDelegate(this, 0);
        ListView effects = new ListView(this);
        effects.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.breath_light_effects)));
        effects.setOnItemClickListener((parent, view, position, id) -> {
            selector.onItemSelected(items[position]);
            showSwatches();
            getSharedPreferences("breath_light", Context.MODE_PRIVATE).edit().putString("effect", effectName).apply();
        });
        swatches = new LinearLayout(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(previewView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(swatches);
        layout.addView(effects);
        setContentView(layout);
        // The effect chosen last time is chosen again.
        String chosen = getSharedPreferences("breath_light", Context.MODE_PRIVATE).getString("effect", null);
        for (LiveEffectItem item : items) {
            if (item.getEffectName().equals(chosen)) {
                selector.onItemSelected(item);
                showSwatches();
            }
        }
    }

    /** A swatch for each colour of the effect shown; none while no effect has colours. */
    private void showSwatches() {
        swatches.removeAllViews();
        for (int i = 0; previewView.getEffect() != null && i < colors.length; i++) {
            ImageView swatch = new ImageView(this);
            swatch.setImageDrawable(new ColorDrawable(colors[i]));
            ColorSlot slot = new ColorSlot();
            slot.preview = swatch;
            slot.colors = colors;
            slot.position = i;
            slot.activity = this;
            TaggedCallback listener = new TaggedCallback(slot, 0);
            swatch.setOnClickListener(v -> RGBLightSettingActivity.pickColor(this, color -> {
                listener.onColorSelected(color);
                updateColors(slot.colors);
            }));
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 120, 1));
        }
    }

    /** Keeps the colours ("breath_light"), as text of hex colours split by commas. */
    public void updateColors(int[] colors) {
        RGBLightSettingActivity.saveColors(this, "breath_light", colors);
    }
}
