package com.android.customization.model.mode;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.customization.picker.mode.DarkModeSectionView;
import com.android.wallpaper.module.EventReceiver;

/**
 * The dark theme section: it switches the app's screens dark or light, and is off while power
 * saving, which keeps its own dark theme.
 */
public class DarkModeSectionController {
    public final DarkModeSectionView sectionView;
    public final PowerManager powerManager;
    public final Context context;
    public final EventReceiver receiver = new EventReceiver(this, 6);

    public DarkModeSectionController(Context context, DarkModeSectionView sectionView) {
        this.context = context;
        this.sectionView = sectionView;
        this.powerManager = context.getSystemService(PowerManager.class);
        sectionView.setChecked(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        sectionView.setEnabled(!powerManager.isPowerSaveMode());
        sectionView.setOnCheckedChangeListener((button, on) ->
                AppCompatDelegate.setDefaultNightMode(on ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO));
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** The lifecycle of the screen that shows the section. */
    public Lifecycle getLifecycle() {
        return ((LifecycleOwner) context).getLifecycle();
    }

    public void release() {
        context.unregisterReceiver(receiver);
    }
}
