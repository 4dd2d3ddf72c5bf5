package com.welrovan.controlcenter;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.welrovan.os14.launcher.R;

import app.iconshape.callbacks.SettingsToggleListener;

/**
 * The control center's eye protection switch. It darkens the app with the system's dark mode where
 * there is one, else with an amber layer over the panel.
 */
public class ControlCenterPanel extends LinearLayout {
    public static Class<?> panelClass = ControlCenterPanel.class;
    public Context mContext;
    public final CompoundButton eyeProtectionSwitch;
    public final boolean useNativeDarkMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    public final DarkModeController darkModeController;
    public final ColorLayer colorLayer;

    public ControlCenterPanel(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
        darkModeController = new DarkModeController(context);
        colorLayer = new ColorLayer(context);
        eyeProtectionSwitch = new Switch(context);
        eyeProtectionSwitch.setId(R.id.eye_protection_switch);
        eyeProtectionSwitch.setText(R.string.control_center_dark_mode_title);
        eyeProtectionSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection", false));
        eyeProtectionSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        addView(eyeProtectionSwitch);
        addView(colorLayer, LayoutParams.MATCH_PARENT, 8);
    }

    /** Whether h1:m1 comes before h2:m2 in a day. */
    public static boolean isBefore(int h1, int m1, int h2, int m2) {
        return h1 * 60 + m1 < h2 * 60 + m2;
    }

    public void showTip(int resId, boolean longTip) {
        Toast.makeText(mContext, resId, longTip ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** The app's own night mode. */
    public static class DarkModeController {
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
