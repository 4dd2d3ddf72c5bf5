/*
 * Builds a horizontal row in code: a title taking the spare width, then a switch whose starting
 * state comes from the "themepicker_themed_icon_enabled_preview" flag in the "wallpaper"
 * preferences, off when unset. Check changes on the switch and clicks on the row go to listener
 * objects built with this view and kind 0, and the fragment that creates the row sets
 * switchListener afterwards.
 */
package com.android.customization.picker.themedicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.window.embedding.EnabledListener;

import com.welrovan.os14.launcher.R;

import app.clicks.CheckChangeListener;
import app.clicks.SwitchClickListener;

/**
 * The themed-icon row: a tap on the row flips its switch, and the switch tells switchListener.
 */
public class ThemedIconSectionView extends LinearLayout {
    public final CompoundButton switchView;
    public EnabledListener switchListener;

    public ThemedIconSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView title = new TextView(context);
        title.setText(R.string.themed_icons);
        // Width 0 with weight 1 makes the title fill whatever space the switch leaves.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        switchView = new Switch(context);
        // Set before the change listener is attached, so the stored starting state is not reported
        // as a change.
        switchView.setChecked(context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)
                .getBoolean("themepicker_themed_icon_enabled_preview", false));
        switchView.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        addView(switchView);
        setOnClickListener(new SwitchClickListener(this, 0));
    }
}
