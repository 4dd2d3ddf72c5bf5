package com.welrovan.os14.launcher.setting.pref;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

import app.prefs.callbacks.PrefClickListener;

/**
 * The desktop preferences: locking the dock, which takes a confirmation.
 */
public class DesktopPrefActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName(SettingData.PREFS);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        CheckBoxPreference lockDock = new CheckBoxPreference(this);
        lockDock.setKey("pref_lock_dock");
        lockDock.setTitle(R.string.pref_lock_dock);
        lockDock.setOnPreferenceChangeListener((pref, on) -> {
            if ((Boolean) on) {
                new AlertDialog.Builder(this).setMessage(R.string.pref_lock_dock_confirm)
                        .setPositiveButton(android.R.string.ok, new PrefClickListener(pref, this, this))
                        .setNegativeButton(android.R.string.cancel, null).show();
                return false;
            }
            return true;
        });
        screen.addPreference(lockDock);
        setPreferenceScreen(screen);
    }

    /** The confirmed preference is turned on and the dialog closed. */
    public static void onConfirm(DesktopPrefActivity activity, Preference pref, Activity owner, DialogInterface dialog) {
        ((CheckBoxPreference) pref).setChecked(true);
        dialog.dismiss();
    }
}
