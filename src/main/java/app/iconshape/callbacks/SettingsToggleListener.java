/*
 * Handles checked-state changes of three switches, picking the owner by mode and casting target to
 * that owner's type. Mode 0 stores the icon shape option and refreshes the icon shape preview.
 * Mode 1 drives the eye protection switch of the control center panel. When that switch is turned
 * on, permission checks run first and can show a dialog, reset the switch and stop. Otherwise the
 * state is saved, the day may be noted in the schedule preferences, and the native dark mode or
 * the color layer is turned on or off. Any other mode enables or disables the clock style list.
 */
package app.iconshape.callbacks;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import device.VersionUtils;
import frames.EyeProtectionSchedule;
import preferences.PrefsHelper;
import clockstyle.ClockStyleAdapter;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.launcher.OpenSettingsClickListener;
import com.welrovan.os14.launcher.CloseClickListener;
import com.welrovan.os14.launcher.NegativeClickListener;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.sub.KeepClickListener;
import com.welrovan.os14.widget.clock.ClockSettingActivity;

import dialogs.ConfirmClickListener;
import dialogs.DismissClickListener;

import java.lang.reflect.Method;
import java.util.Calendar;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener{
    /**
     * Picks the branch in onCheckedChanged. The target must be the matching type for that mode
     * (IconShapeSettingActivity for 0, ControlCenterPanel for 1, ClockSettingActivity otherwise),
     * or the cast throws ClassCastException.
     */
    public final int mode;
    public final KeyEvent.Callback target;
    public SettingsToggleListener(KeyEvent.Callback callback, int mode){
        this.mode=mode;
        target=callback;

    }
    @Override
    public final void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        switch(mode){
            case 0:
                IconShapeSettingActivity iconShapeActivity = (IconShapeSettingActivity) target;
                PrefsHelper.getInstance(iconShapeActivity).putBoolean(PrefsHelper.getPrefsName(iconShapeActivity), "use_icon_shape", isChecked);
                // Marks the shape as changed so the preview is redrawn against the new setting.
                iconShapeActivity.shapeChanged = true;
                iconShapeActivity.updatePreview();
                return;
            case 1:
                ControlCenterPanel panel = (ControlCenterPanel) target;

                // The first permission gate applies only when switching on, only on the brand
                // named here, and only when the version code is above 8 or
                // VersionUtils.needsPermission is set.
                if(isChecked && TextUtils.equals("Xiaomi", Build.BRAND) && (VersionUtils.getVersionCode() > 8 || VersionUtils.needsPermission)) {
                    Context panelContext = panel.mContext;
                    AppOpsManager appOpsManager = (AppOpsManager) panelContext.getSystemService(Context.APP_OPS_SERVICE);

                    boolean hasPermission = false;

                    // checkOp is hidden, so it is called through reflection
                    try {
                        Method method = AppOpsManager.class.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE,
                                String.class);
                        // Any failure in the reflective lookup or call is swallowed, which leaves
                        // hasPermission false so the dialog is shown. Only MODE_ALLOWED counts as
                        // granted.
                        Object result = method.invoke(appOpsManager, 24, Binder.getCallingUid(), panelContext.getPackageName());
                        hasPermission = (int) result == AppOpsManager.MODE_ALLOWED;
                    } catch (Exception ignored) {
                    }

                    if (!hasPermission) {
                        new MaterialAlertDialogBuilder(panel.mContext, R.style.MaterialAlertDialog_rounded)
                                .setTitle(R.string.control_center_dark_mode_title)
                                .setMessage(R.string.msg_night_mode_permission_required)
                                .setNegativeButton(2131951841, new NegativeClickListener(2))
                                .setPositiveButton(2131952333, new OpenSettingsClickListener(this,2))
                                .show();

                        // Resetting the switch keeps it from showing an on state that was never
                        // applied, and the return skips saving the preference.
                        panel.eyeProtectionSwitch.setChecked(false);
                        return;
                    }
                }
                // Runs the same check for a second brand, with no version condition. Its dialog
                // cannot be cancelled by tapping outside.
                if(isChecked && TextUtils.equals("Meizu", Build.BRAND)) {
                    Context context = panel.getContext();

                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    boolean hasPermission = false;

                    try {
                        Method method = AppOpsManager.class.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE,
                                String.class);
                        Object result = method.invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName());
                        hasPermission = (int) result == AppOpsManager.MODE_ALLOWED;
                    } catch (Exception ignored) {
                    }

                    if (!hasPermission) {
                        new MaterialAlertDialogBuilder(panel.mContext, R.style.MaterialAlertDialog_rounded)
                                .setTitle(R.string.control_center_dark_mode_title)
                                .setMessage(R.string.msg_night_mode_permission_required_meizu)
                                .setNegativeButton(2131951841, new CloseClickListener(1))
                                .setCancelable(false)
                                .setPositiveButton(2131952333, new ConfirmClickListener(this, 0))
                                .show();

                        panel.eyeProtectionSwitch.setChecked(false);
                        return;
                    }
                }
                // A third gate, for any brand, applies when VersionUtils reports that a separate
                // permission is needed and has not been granted.
                if(isChecked && VersionUtils.needsPermission && !VersionUtils.isPermissionGranted(panel.mContext)) {
                    new MaterialAlertDialogBuilder(panel.mContext, R.style.MaterialAlertDialog_rounded)
                            .setTitle(R.string.control_center_dark_mode_title)
                            .setMessage(R.string.msg_night_mode_root_permission_required)
                            .setNegativeButton(2131951841, new KeepClickListener(1))
                            .setPositiveButton(2131952333, new DismissClickListener(this, 0))
                            .setCancelable(false)
                            .show();

                    panel.eyeProtectionSwitch.setChecked(false);
                    return;
                }
                // commit writes synchronously, so the new state is stored before the schedule
                // logic below runs.
                PreferenceManager.getDefaultSharedPreferences(panel.mContext).edit()
                        .putBoolean("pref_eye_protection", isChecked)
                        .commit();
                if (EyeProtectionSchedule.isRegularModeEnabled(panel.getContext())) {

                    String startTime = EyeProtectionSchedule.getRegularStartTime(panel.getContext());
                    String endTime = EyeProtectionSchedule.getRegularEndTime(panel.getContext());
                    Calendar rightNow = Calendar.getInstance();
                    int hour = rightNow.get(Calendar.HOUR_OF_DAY);
                    int minute = rightNow.get(Calendar.MINUTE);
                    // Times are stored as "hour:minute" text; for example, "07:30" splits into 7
                    // and 30.
                    String[] startParts = startTime.split(":");
                    int startHour = Integer.valueOf(startParts[0]);
                    int startMin = Integer.valueOf(startParts[1]);
                    String[] endParts = endTime.split(":");
                    int endHour = Integer.valueOf(endParts[0]);
                    int endMin = Integer.valueOf(endParts[1]);

                    // When isBefore(start, end) holds, the current time counts as inside the
                    // window if it is not before start and is before end. Otherwise the window is
                    // taken to wrap, matching when now is not before start or is before end. Equal
                    // start and end never match.
                    if (ControlCenterPanel.isBefore(startHour, startMin, endHour, endMin)) {
                        if (!ControlCenterPanel.isBefore(hour, minute, startHour, startMin) && ControlCenterPanel.isBefore(hour, minute, endHour, endMin)) {
                            Calendar calendar = Calendar.getInstance();
                            int dayOfMonth = calendar.get(Calendar.DATE);
                            Context context = panel.getContext();

                            // Storing today's day of month under the regular tag records that the
                            // switch changed inside the scheduled window, and the tip tells the
                            // user.
                            PrefsHelper.getInstance(context).putInt(dayOfMonth, PrefsHelper.getPrefsName(context), "pref_eye_protection_mode_regular_tag");
                            panel.showTip(R.string.msg_regular_dark_mode_off, false);
                        }
                    } else if ((startHour != endHour || startMin != endMin) && (!ControlCenterPanel.isBefore(hour, minute, startHour, startMin) || ControlCenterPanel.isBefore(hour, minute, endHour, endMin))) {
                        Calendar calendar = Calendar.getInstance();
                        int dayOfMonth = calendar.get(Calendar.DATE);
                        Context context = panel.getContext();

                        PrefsHelper.getInstance(context).putInt(dayOfMonth, PrefsHelper.getPrefsName(context), "pref_eye_protection_mode_regular_tag");
                        panel.showTip(R.string.msg_regular_dark_mode_off, false);
                    }
                }
                if (isChecked) {
                    // useNativeDarkMode decides between the panel's dark mode controller and its
                    // colorLayer.
                    if (panel.useNativeDarkMode) {
                        panel.darkModeController.enable();
                    } else {
                        panel.colorLayer.show();
                    }
                    Context context = panel.getContext();

                    // Only the on path resets pref_desktop_color_layer to 0; switching off leaves
                    // it as it is.
                    PrefsHelper.getInstance(context).putInt(0, PrefsHelper.getPrefsName(context), "pref_desktop_color_layer");

                } else {
                    if (panel.useNativeDarkMode) {
                        panel.darkModeController.disable();
                    } else {
                        panel.colorLayer.hide();
                    }
                }

                return;
            default:
                ClockSettingActivity activity=(ClockSettingActivity)target;
                activity.enabled=isChecked;
                ClockStyleAdapter adapter=activity.adapter;
                // The adapter may not exist yet. When it does, its flag is updated and
                // notifyDataSetChanged redraws the rows with the new state.
                if (adapter!=null) {
                    adapter.enabled = isChecked;
                    adapter.notifyDataSetChanged();
                }
        }
    }
}
