/*
 * Builds its screen in code as one vertical column: a seconds checkbox, a styles switch, a row
 * holding the wallpaper-colour switch, and a single-choice list of style names. Every control
 * reads its starting state from the "clock_widget_pref" preferences. Each change is written back
 * there with apply, under "show_seconds", "clock_style_enabled", "wallpaper_color" and
 * "clock_style". The enabled field holds the styles switch's saved state, and it decides whether a
 * tap in the list is kept.
 */
package com.welrovan.os14.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;

import com.welrovan.os14.launcher.R;

import app.iconshape.callbacks.SettingsToggleListener;
import clockstyle.ClockStyleAdapter;

/**
 * The settings of the clock widgets: whether they show seconds, and the styles, which the switch
 * above them turns on; the style chosen is kept as "clock_style".
 */
public class ClockSettingActivity extends Activity {
    public static final String PREFS = "clock_widget_pref";
    public boolean enabled;
    public ClockStyleAdapter adapter;
    public final Binding binding = new Binding();

    /** The screen's bound views. */
    public static final class Binding {
        public androidx.appcompat.widget.SwitchCompat wallpaperColorSwitch;
    }

    /**
     * Starts the screen with requestType in the extra "request_type".
     */
    public static void startSetting(Context context, int requestType, boolean fromWidgetList, boolean newWidget) {
        context.startActivity(new Intent(context, ClockSettingActivity.class).putExtra("request_type", requestType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.clock_settings);
        CheckBox seconds = new CheckBox(this);
        seconds.setText(R.string.show_seconds);
        // The saved state is set before the listener is attached, so restoring it writes nothing
        // back. The styles switch and the wallpaper-colour switch follow the same order.
        seconds.setChecked(getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean("show_seconds", false));
        seconds.setOnCheckedChangeListener((b, checked) ->
                getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean("show_seconds", checked).apply());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(seconds);
        Switch styles = new Switch(this);
        styles.setText(R.string.clock_styles);
        enabled = getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean("clock_style_enabled", false);
        styles.setChecked(enabled);
        SettingsToggleListener toggle = new SettingsToggleListener(this, 2);
        styles.setOnCheckedChangeListener((b, checked) -> {
            // The shared SettingsToggleListener, case 2, is told of the change before the new
            // state is saved.
            toggle.onCheckedChanged(b, checked);
            getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean("clock_style_enabled", checked).apply();
        });
        layout.addView(styles);
        binding.wallpaperColorSwitch = new androidx.appcompat.widget.SwitchCompat(this);
        binding.wallpaperColorSwitch.setText(R.string.clock_wallpaper_color);
        // The switch takes no taps itself, so taps land on its row, whose listener is
        // ClickDispatcher case 19. Any change to the switch's checked state is still saved by its
        // own listener.
        binding.wallpaperColorSwitch.setClickable(false);
        binding.wallpaperColorSwitch.setChecked(getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean("wallpaper_color", false));
        binding.wallpaperColorSwitch.setOnCheckedChangeListener((b, checked) ->
                getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean("wallpaper_color", checked).apply());
        LinearLayout colorRow = new LinearLayout(this);
        colorRow.setOnClickListener(new app.ui.click.ClickDispatcher(this, 19));
        colorRow.addView(binding.wallpaperColorSwitch, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(colorRow);
        adapter = new ClockStyleAdapter(this, getResources().getStringArray(R.array.clock_style_names), enabled);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter);
        // When no style is saved, the default 0 checks the first row.
        list.setItemChecked(getSharedPreferences(PREFS, MODE_PRIVATE).getInt("clock_style", 0), true);
        // A style is chosen while the styles are on.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (enabled) {
                getSharedPreferences(PREFS, MODE_PRIVATE).edit().putInt("clock_style", position).apply();
            } else {
                // While the styles are off, the tap is undone by checking the saved row again. For
                // example, with style 2 saved, a tap on row 4 leaves row 2 checked.
                list.setItemChecked(getSharedPreferences(PREFS, MODE_PRIVATE).getInt("clock_style", 0), true);
            }
        });
        layout.addView(list);
        setContentView(layout);
    }
}
