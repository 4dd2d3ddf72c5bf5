package com.weather.widget;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextClock;

import androidx.palette.graphics.Palette;

import com.welrovan.os14.widget.clock.ClockSettingActivity;

import app.core.TaskHandler;
import bitmapcache.BitmapKey;
import bitmapcache.BitmapLoader;

/**
 * A digital clock, also the weather widget's; a tap opens the alarms (SwitchClickListener 3).
 */
public class LiuDigtalClock extends TextClock {

    public LiuDigtalClock(Context context) {
        super(context);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With the clock settings' "Colour from wallpaper" on, the text takes the light vibrant colour
     * of the wallpaper's palette (TaskHandler kind 3).
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext().getSharedPreferences(ClockSettingActivity.PREFS, Context.MODE_PRIVATE).getBoolean("wallpaper_color", false)) {
            int which = WallpaperManager.FLAG_SYSTEM;
            BitmapLoader.load(getContext(), new BitmapKey(which, WallpaperManager.getInstance(getContext()).getWallpaperId(which)), bitmap -> {
                if (bitmap != null) {
                    Palette.from(bitmap).generate(palette -> new TaskHandler(3, new Palette[]{palette}, this).back(null));
                }
            });
        }
    }

    public static void handleClick(LiuDigtalClock clock, View view) {
        clock.getContext().startActivity(new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
