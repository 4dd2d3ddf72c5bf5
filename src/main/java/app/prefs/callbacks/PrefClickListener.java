/*
 * Handles a button press in a confirmation dialog for two settings screens, picking the action by
 * which constructor was used. Mode 0 passes the preference, owner and dialog to
 * DesktopPrefActivity.onConfirm. Mode 1 turns on the swipe-down gesture, checks one checkbox,
 * disables and clears the other, and dismisses the dialog.
 */
package app.prefs.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.Workspace;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity;

public final class PrefClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;
    public final Preference preference;
    public final Activity context;

    public PrefClickListener(Preference pref, DesktopPrefActivity prefActivity, DesktopPrefActivity owner) {
        mode = 0;
        target = prefActivity;
        preference = pref;
        context = owner;
    }

    /**
     * Note the order: checkedPref goes into target and is checked, while disabledPref goes into
     * preference and is cleared.
     */
    public PrefClickListener(LauncherSetting setting, CheckBoxPreference checkedPref, CheckBoxPreference disabledPref) {
        mode = 1;
        context = setting;
        target = checkedPref;
        preference = disabledPref;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Preference preference = this.preference;
        Object target = this.target;
        Activity context = this.context;

        switch (mode) {
            case 0:
                DesktopPrefActivity.onConfirm((DesktopPrefActivity) target, preference, context, dialog);
                break;
            case 1:
                // The button index is not read, so any button runs this path. The static flag and
                // the saved action "1" are set before the checkboxes change.
                Workspace.mSwipeGestureOn = true;
                SettingData.setGuestureAction(context, "pref_guesture_swipe_down", "1");
                ((CheckBoxPreference) target).setChecked(true);
                // disabledPref may be null, in which case only the checked box is updated.
                if (preference != null) {
                    ((CheckBoxPreference) preference).setEnabled(false);
                    ((CheckBoxPreference) preference).setChecked(false);
                }
                dialog.dismiss();
                break;
        }
    }
}
