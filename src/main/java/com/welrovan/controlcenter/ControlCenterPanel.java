/*
 * Builds the control center's panel: a switch whose starting state comes from the default
 * preferences, a thin amber layer kept hidden until shown, and a row of shortcut buttons for
 * music, Wi-Fi, display, alarms, the switch itself and two light settings screens. The
 * DarkModeController and ColorLayer are the two ways the switch can darken: the first is meant for
 * devices where useNativeDarkMode is true, the second for the rest. Static helpers check and
 * request notification-listener access, compare times of day and show toasts.
 */
package com.welrovan.controlcenter;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import actions.ActionView;
import controlpanel.IntentClickItemView;
import controlpanel.IntentClickView;
import controlpanel.PanelHolder;
import musicplayer.MusicControlView;
import pellanor.TaggedCallback;
import services.MusicNotificationListenerService;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.tortadex.rgbLight.BreathLightSettingActivity;
import com.tortadex.rgbLight.RGBLightSettingActivity;
import com.welrovan.os14.launcher.R;

import app.iconshape.callbacks.SettingsToggleListener;

/**
 * The control center's eye protection switch. It darkens the app with the system's dark mode where
 * there is one, else with an amber layer over the panel.
 */
public class ControlCenterPanel extends LinearLayout {
    public Context mContext;
    public final Context hostContext;
    /**
     * Read once, when the panel is constructed, so a later change to the service's instance does
     * not reach this field.
     */
    public MusicNotificationListenerService musicService = MusicNotificationListenerService.instance;
    public final CompoundButton eyeProtectionSwitch;
    /**
     * True from API level 31 (S) up, the level where UiModeManager.setApplicationNightMode exists.
     */
    public final boolean useNativeDarkMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    public final DarkModeController darkModeController;
    public final ColorLayer colorLayer;

    public ControlCenterPanel(Context context) {
        super(context);
        mContext = context;
        hostContext = context;
        setOrientation(VERTICAL);
        darkModeController = new DarkModeController(context);
        colorLayer = new ColorLayer(context);
        eyeProtectionSwitch = new Switch(context);
        eyeProtectionSwitch.setId(R.id.eye_protection_switch);
        eyeProtectionSwitch.setText(R.string.control_center_dark_mode_title);
        // The switch starts from "pref_eye_protection", or off when that key was never written.
        eyeProtectionSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection", false));
        eyeProtectionSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        addView(eyeProtectionSwitch);
        // The layer spans the width at 8 pixels high; being GONE at first, it takes no space until
        // shown.
        addView(colorLayer, LayoutParams.MATCH_PARENT, 8);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(new MusicControlView(context, new TaggedCallback(this, 0), 3));
        buttons.addView(icon(new IntentClickView(context, new Intent(Settings.ACTION_WIFI_SETTINGS)), android.R.drawable.ic_menu_share));
        buttons.addView(icon(new IntentClickItemView(context, new Intent(Settings.ACTION_DISPLAY_SETTINGS)), android.R.drawable.ic_menu_view));
        buttons.addView(icon(new ActionView(context, new Intent(AlarmClock.ACTION_SHOW_ALARMS)), android.R.drawable.ic_lock_idle_alarm));
        // This button flips the same switch, so its change listener runs just as it does for a
        // direct tap.
        buttons.addView(new PanelHolder(context, R.string.control_center_dark_mode_title, eyeProtectionSwitch::toggle).button);
        buttons.addView(new PanelHolder(context, R.string.rgb_light, () -> context.startActivity(new Intent(context, RGBLightSettingActivity.class))).button);
        buttons.addView(new PanelHolder(context, R.string.breath_light, () -> context.startActivity(new Intent(context, BreathLightSettingActivity.class))).button);
        addView(buttons);
    }

    /**
     * Sets the image and returns the same view, so the call can be passed straight to addView.
     */
    static View icon(android.widget.ImageView view, int icon) {
        view.setImageResource(icon);
        return view;
    }

    public static boolean hasNotificationAccess(Context context) {
        // True only when this app's own package is among the enabled notification listeners.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static void requestNotificationAccess(ControlCenterPanel panel) {
        // NEW_TASK lets the settings screen start even when hostContext is not an activity.
        panel.hostContext.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Whether h1:m1 comes before h2:m2 in a day. */
    public static boolean isBefore(int h1, int m1, int h2, int m2) {
        // Both times become minutes after midnight: 9:30 against 10:05 is 570 < 605, so true;
        // equal times give false.
        return h1 * 60 + m1 < h2 * 60 + m2;
    }

    public void showTip(int resId, boolean longTip) {
        Toast.makeText(mContext, resId, longTip ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** The app's own night mode. */
    public static class DarkModeController {
        /**
         * Calls on it are meant for API level 31 and up, where setApplicationNightMode exists;
         * useNativeDarkMode tells whether that holds.
         */
        private final UiModeManager uiModeManager;

        DarkModeController(Context context) {
            uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        }

        public void enable() {
            uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES);
        }

        public void disable() {
            uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO);
        }
    }

    /** An amber layer that warms what is under it. */
    public static class ColorLayer extends View {
        ColorLayer(Context context) {
            super(context);
            // ARGB: 0x66 alpha lets about 40% of the amber through, so what is underneath stays
            // visible.
            setBackgroundColor(0x66FF8F00);
            setVisibility(GONE);
        }

        public void show() {
            setVisibility(VISIBLE);
        }

        public void hide() {
            setVisibility(GONE);
        }
    }
}
