package com.welrovan.os14.launcher;

import android.app.AlertDialog;
import android.content.Context;

/**
 * What a swipe on a dock item does, chosen from a list and kept per item.
 */
public class DockGesturesInfo {
    private final Launcher mLauncher;
    private final ItemInfo mInfo;

    DockGesturesInfo(Launcher launcher, ItemInfo info) {
        mLauncher = launcher;
        mInfo = info;
    }

    static String prefKey(long id) {
        return "pref_dock_gesture_" + id;
    }

    /** The gesture's action: 0 none, 1 open the app, 2 open the app library, 3 search. */
    static int getGesture(Context context, long id) {
        return context.getSharedPreferences(LauncherModel.PREFS, Context.MODE_PRIVATE).getInt(prefKey(id), 0);
    }

    public void showDockGesturesDialog() {
        new AlertDialog.Builder(mLauncher)
                .setTitle(R.string.dock_gestures)
                .setSingleChoiceItems(R.array.dock_gesture_actions, getGesture(mLauncher, mInfo.id), (dialog, which) -> {
                    mLauncher.getSharedPreferences(LauncherModel.PREFS, Context.MODE_PRIVATE).edit()
                            .putInt(prefKey(mInfo.id), which).apply();
                    dialog.dismiss();
                })
                .show();
    }
}
