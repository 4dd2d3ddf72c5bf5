/*
 * An activity that builds a custom theme in two steps. The first step is a component fragment and
 * the second a name fragment, both swapped into one container, with a Next button below them. The
 * theme starts from the current launcher theme colour. applyCustomTheme saves it through the
 * ThemeProvider, makes its colour the launcher theme colour, and closes the activity.
 */
package com.android.customization.picker.theme;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

import app.clicks.SwitchClickListener;

import themebundle.ThemeBundle;

/**
 * Makes a custom theme in steps, its colour and then its name, and applies it: the applied colour
 * is the launcher's theme colour.
 */
public class CustomThemeActivity extends AppCompatActivity {
    public CustomThemeState customThemeState;
    public ThemeManager themeManager;
    public int currentStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeManager = new ThemeManager(new ThemeProvider(this));
        // The starting theme has the id "custom" and the current theme colour, so the colour step
        // opens on the colour already in use.
        ThemeBundle.Builder original = new ThemeBundle.Builder();
        original.id = "custom";
        original.title = getString(R.string.custom_theme);
        original.color = SettingData.getThemeColor(this);
        customThemeState = new CustomThemeState(original.build());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout steps = new FrameLayout(this);
        steps.setId(R.id.custom_theme_step);
        // A height of 0 with weight 1 lets the steps fill all the space above the Next button.
        layout.addView(steps, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button next = new Button(this);
        next.setText(R.string.next);
        next.setOnClickListener(new SwitchClickListener(this, 1));
        layout.addView(next);
        setContentView(layout);
        navigateToStep(0);
    }

    public void navigateToStep(int step) {
        currentStep = step;
        // Any step other than 0 shows the name fragment.
        Fragment fragment = step == 0 ? new CustomThemeComponentFragment() : new CustomThemeNameFragment();
        // commitNow puts the fragment in place before navigateToStep returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.custom_theme_step, fragment).commitNow();
    }

    public void applyCustomTheme(ThemeBundle theme) {
        themeManager.themeProvider.save(theme);
        // The theme is saved before its colour becomes the launcher theme colour, and the activity
        // finishes only after both.
        SettingData.setThemeColor(this, theme.color);
        finish();
    }
}
