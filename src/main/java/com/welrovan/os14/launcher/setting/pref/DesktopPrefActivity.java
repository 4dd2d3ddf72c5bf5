/*
 * Builds a preference screen in code, stored in the launcher's settings file, with two entries: a
 * dock-lock checkbox and a hidden-apps entry. Turning the checkbox on is refused at first and a
 * confirmation dialog is shown instead; its OK button is given a PrefClickListener, and onConfirm
 * is where the box gets checked and the dialog closed. The hidden-apps entry turns the saved JSON
 * list into selected AppEntry items, passes them through the static SelectAppsActivity.apps and
 * starts that picker with request code 1. onActivityResult then drops the deselected apps from the
 * list, broadcasts each one to be put back on the desktop, and saves the rest synchronously.
 */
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
import com.welrovan.os14.launcher.hideapps.App;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.select.activities.SelectAppsActivity;

import java.util.ArrayList;

import app.apps.AppEntry;
import app.prefs.callbacks.PrefClickListener;

/**
 * The desktop preferences: locking the dock, which takes a confirmation, and the hidden apps, which
 * come back when they are no longer chosen.
 */
public class DesktopPrefActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Points every preference on this screen at SettingData.PREFS, so pref_lock_dock is kept
        // beside the other launcher settings.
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
                // Returning false leaves the box unchecked until the dialog confirms. Turning it
                // off goes through at once.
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

    /** The hidden apps, each chosen; one no longer chosen comes back onto the desktop. */
    private void showHiddenApps() {
        ArrayList<Object> apps = new ArrayList<>();
        PackageManager pm = getPackageManager();
        for (App app : hiddenApps()) {
            // The flattened component name doubles as the label. It is replaced below only when an
            // activity still resolves for that component.
            AppEntry entry = new AppEntry(app.getComponentName(), app.getComponentName());
            ResolveInfo info = pm.resolveActivity(new Intent().setComponent(ComponentName.unflattenFromString(app.getComponentName())), 0);
            if (info != null) {
                entry = new AppEntry(info.loadLabel(pm).toString(), app.getComponentName());
            }
            // Every hidden app starts selected, so the user deselects the ones to bring back.
            entry.selected = true;
            apps.add(entry);
        }
        // The list is shared through a static field, and onActivityResult reads the same field
        // back.
        SelectAppsActivity.apps = apps;
        startActivityForResult(new Intent(this, SelectAppsActivity.class).putExtra("title", getString(R.string.hidden_apps)), 1);
    }

    private ArrayList<App> hiddenApps() {
        ArrayList<App> saved = null;
        try {
            saved = new Gson().fromJson(SettingData.getHideAppsJson(this), new TypeToken<ArrayList<App>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string makes Gson return null, and a parse failure leaves saved null. Either
        // way the caller gets an empty list.
        return saved == null ? new ArrayList<>() : saved;
    }

    /** The apps still chosen stay hidden; the others are sent back to the desktop. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so leaving the picker still applies whatever selected
        // flags the list holds.
        if (requestCode != 1) {
            return;
        }
        ArrayList<App> hidden = hiddenApps();
        for (Object app : SelectAppsActivity.apps) {
            AppEntry entry = (AppEntry) app;
            if (!entry.selected) {
                // Matching is by component name, so every saved entry with that name is removed,
                // duplicates included.
                hidden.removeIf(saved -> saved.getComponentName().equals(entry.componentName));
                sendBroadcast(new Intent(getPackageName() + ".ACTION_SEND_TO_DESKTOP").setPackage(getPackageName())
                        .putExtra("componentName", ComponentName.unflattenFromString(entry.componentName).toString()));
            }
        }
        // The true flag makes the write a synchronous commit rather than an apply.
        SettingData.setHideAppsJson(this, new Gson().toJson(hidden), true);
    }

    /** The confirmed preference is turned on and the dialog closed. */
    public static void onConfirm(DesktopPrefActivity activity, Preference pref, Activity owner, DialogInterface dialog) {
        ((CheckBoxPreference) pref).setChecked(true);
        dialog.dismiss();
    }
}
