package com.welrovan.os14.launcher.setting.pref;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.hideapps.App;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.select.activities.SelectAppsActivity;

import java.util.ArrayList;
import java.util.HashSet;

import app.apps.AppEntry;
import app.prefs.callbacks.PrefClickListener;

/**
 * The desktop preferences: locking the dock, which takes a confirmation, and the hidden apps, chosen
 * among all apps.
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
        Preference hidden = new Preference(this);
        hidden.setTitle(R.string.hidden_apps);
        hidden.setOnPreferenceClickListener(p -> {
            showHiddenApps();
            return true;
        });
        screen.addPreference(hidden);
        setPreferenceScreen(screen);
    }

    /** Every app, chosen when it is in the hidden list. */
    private void showHiddenApps() {
        ArrayList<App> saved = new Gson().fromJson(SettingData.getHideAppsJson(this), new TypeToken<ArrayList<App>>() {
        }.getType());
        HashSet<String> hidden = new HashSet<>();
        for (App app : saved == null ? new ArrayList<App>() : saved) {
            hidden.add(app.getComponentName());
        }
        ArrayList<Object> apps = new ArrayList<>();
        PackageManager pm = getPackageManager();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            AppEntry entry = new AppEntry(info.loadLabel(pm).toString(),
                    new ComponentName(info.activityInfo.packageName, info.activityInfo.name).flattenToString());
            entry.selected = hidden.contains(entry.componentName);
            apps.add(entry);
        }
        SelectAppsActivity.apps = apps;
        startActivityForResult(new Intent(this, SelectAppsActivity.class).putExtra("title", getString(R.string.hidden_apps)), 1);
    }

    /** The apps chosen become the hidden list. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1) {
            return;
        }
        ArrayList<App> hidden = new ArrayList<>();
        for (Object app : SelectAppsActivity.apps) {
            AppEntry entry = (AppEntry) app;
            if (entry.selected) {
                App saved = new App();
                saved.setComponentName(entry.componentName);
                saved.setUserHandle(UserHandleCompat.myUserHandle().hashCode());
                hidden.add(saved);
            }
        }
        SettingData.setHideAppsJson(this, new Gson().toJson(hidden), true);
    }

    /** The confirmed preference is turned on and the dialog closed. */
    public static void onConfirm(DesktopPrefActivity activity, Preference pref, Activity owner, DialogInterface dialog) {
        ((CheckBoxPreference) pref).setChecked(true);
        dialog.dismiss();
    }
}
