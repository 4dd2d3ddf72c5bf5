/*
 * Builds the launcher's settings screen in code, on the SettingData preferences file. The
 * swipe-down box is not stored by the screen itself: turning it on shows a confirmation whose OK
 * button is handled by PrefClickListener, and turning it off clears Workspace.mSwipeGestureOn and
 * saves "0" through SettingData. The other rows open settings activities, open the search widget's
 * style choice, or edit stored addresses.
 */
package com.welrovan.os14.launcher;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity;
import com.welrovan.os14.widget.clock.ClockSettingActivity;

import app.prefs.callbacks.PrefClickListener;
import app.ui.click.ClickDispatcher;
import com.welrovan.os14.ad.billing.UpgradePrimeDialogActivity;
import com.welrovan.os14.blurfilter.TeachingView;
import searchwidget.SearchWidgetConfig;

/**
 * The launcher's settings, opened from the overview panel: the control center's eye protection,
 * the swipe-down gesture (turned on after a confirmation) and the desktop, icon shape and clock
 * settings, PRIME, the search widget's style, the theme store's address and the help line below.
 */
public class LauncherSetting extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any preference is created, so keyed rows read and write SettingData.PREFS
        // instead of the default file.
        getPreferenceManager().setSharedPreferencesName(SettingData.PREFS);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        CheckBoxPreference swipeDown = new CheckBoxPreference(this);
        swipeDown.setKey("pref_guesture_swipe_down");
        swipeDown.setTitle(R.string.pref_swipe_down);
        // Not persistent: the box's state comes from Workspace.mSwipeGestureOn, and saving goes
        // through SettingData.
        swipeDown.setPersistent(false);
        swipeDown.setChecked(Workspace.mSwipeGestureOn);
        swipeDown.setOnPreferenceChangeListener((pref, on) -> {
            if ((Boolean) on) {
                new AlertDialog.Builder(this).setMessage(R.string.pref_swipe_down_confirm)
                        .setPositiveButton(android.R.string.ok, new PrefClickListener(this, swipeDown, null))
                        .setNegativeButton(android.R.string.cancel, null).show();
                // Returning false leaves the box unchecked for now; Cancel changes nothing.
                return false;
            }
            // Turning the gesture off takes effect at once and needs no confirmation.
            Workspace.mSwipeGestureOn = false;
            SettingData.setGuestureAction(this, "pref_guesture_swipe_down", "0");
            return true;
        });
        screen.addPreference(swipeDown);
        screen.addPreference(link(R.string.pref_desktop, DesktopPrefActivity.class));
        screen.addPreference(link(R.string.icon_shape_setting, IconShapeSettingActivity.class));
        screen.addPreference(link(R.string.clock_settings, ClockSettingActivity.class));
        screen.addPreference(link(R.string.pref_prime, UpgradePrimeDialogActivity.class));
        Preference searchStyle = new Preference(this);
        searchStyle.setTitle(R.string.pref_search_style);
        searchStyle.setOnPreferenceClickListener(p -> {
            new ClickDispatcher(new SearchWidgetConfig(this), 22).onClick(getListView());
            return true;
        });
        screen.addPreference(searchStyle);
        // The store's online catalogue; a new address has the store's wallpaper page read it again.
        EditTextPreference store = new EditTextPreference(this);
        store.setKey("pref_store_address");
        store.setTitle(R.string.pref_store_address);
        store.setOnPreferenceChangeListener((pref, address) -> {
            // setPackage limits the broadcast to receivers in this app. It is sent before the new
            // value is saved, because returning true is what stores it.
            sendBroadcast(new Intent("com.welrovan.theme_WALLPAPER_ONLINE_ACTION").setPackage(getPackageName()));
            return true;
        });
        screen.addPreference(store);
        EditTextPreference weather = new EditTextPreference(this);
        weather.setKey("pref_weather_address");
        weather.setTitle(R.string.pref_weather_address);
        // The weather address is only stored; nothing on this screen reacts to it.
        screen.addPreference(weather);
        screen.addPreference(link(R.string.notification_toolbar, com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity.class));
        setPreferenceScreen(screen);
        getListView().addHeaderView(new ControlCenterPanel(this));
        getListView().addFooterView(new TeachingView(this));
    }

    /**
     * Builds a row with no key, so nothing is stored; tapping it opens the given activity in this
     * app.
     */
    private Preference link(int title, Class<?> activity) {
        Preference pref = new Preference(this);
        pref.setTitle(title);
        pref.setIntent(new Intent(this, activity));
        return pref;
    }
}
