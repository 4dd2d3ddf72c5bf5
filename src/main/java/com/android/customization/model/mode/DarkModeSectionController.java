package com.android.customization.model.mode;

import android.content.Context;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.customization.picker.mode.DarkModeSectionView;
import com.android.wallpaper.module.EventReceiver;

import app.tasks.BackgroundActionRunnable;
import app.tasks.UiActionRunnable;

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
        // The switch shows the night mode as it is: a state saved before a recreation, restored
        // after the listener is set, would switch the night mode back.
        sectionView.setSaveEnabled(false);
        sectionView.setChecked(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        sectionView.setEnabled(!powerManager.isPowerSaveMode());
        sectionView.setOnCheckedChangeListener((button, on) ->
                AppCompatDelegate.setDefaultNightMode(on ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO));
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                new BackgroundActionRunnable(DarkModeSectionController.this, 12).run();
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                new UiActionRunnable(DarkModeSectionController.this, 10).run();
            }
        });
    }

    /** The lifecycle of the screen that shows the section. */
    public Lifecycle getLifecycle() {
        return ((LifecycleOwner) context).getLifecycle();
    }
}
