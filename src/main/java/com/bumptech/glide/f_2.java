package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

/** Told when a rewarded ad grants its reward; B makes a toast. */
public abstract class f_2 {
    public static Toast B(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }

    public abstract void onAdReward();
}
