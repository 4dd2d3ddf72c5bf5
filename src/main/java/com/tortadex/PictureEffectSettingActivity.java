package com.tortadex;

import android.app.Activity;
import android.content.Context;

/** Settings of the picture effect: its kind and its strength, kept in "picture_effect". */
public class PictureEffectSettingActivity extends Activity {
    public int effectIndex;
    public int selectedValue;
    public int effectType;

    public void applyEffect() {
        getSharedPreferences("picture_effect", Context.MODE_PRIVATE).edit().putInt("effect", effectIndex).apply();
    }

    public void updatePreview() {
        getSharedPreferences("picture_effect", Context.MODE_PRIVATE).edit().putInt("value", selectedValue).apply();
    }

    /** Keeps the effect's type and shows it in the title. */
    public void updateSummary() {
        getSharedPreferences("picture_effect", Context.MODE_PRIVATE).edit().putInt("type", effectType).apply();
        setTitle(String.valueOf(effectType));
    }

    public void updateViews() {
        getWindow().getDecorView().invalidate();
    }
}
