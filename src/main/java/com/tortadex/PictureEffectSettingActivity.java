package com.tortadex;

import android.app.Activity;
import android.content.Context;

/** Settings of the picture effect: its kind and its strength, kept in "picture_effect". */
public class PictureEffectSettingActivity extends Activity {
    public int effectIndex;
    public int selectedValue;

    public void applyEffect() {
        getSharedPreferences("picture_effect", Context.MODE_PRIVATE).edit().putInt("effect", effectIndex).apply();
    }

    public void updatePreview() {
        getSharedPreferences("picture_effect", Context.MODE_PRIVATE).edit().putInt("value", selectedValue).apply();
    }

    public void updateViews() {
        getWindow().getDecorView().invalidate();
    }
}
