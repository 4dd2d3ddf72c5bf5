package com.welrovan.os14.launcher;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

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

    /** Runs the gesture kept for the dock item's view; false when none is kept. */
    static boolean runGesture(Launcher launcher, View view) {
        ItemInfo info = (ItemInfo) view.getTag();
        switch (getGesture(launcher, info.id)) {
            case 1:
                launcher.onClick(view);
                return true;
            case 2:
                launcher.positioningApp(true, info.toComponentKey());
                return true;
            case 3:
                launcher.startSearch(null, false, null, false);
                return true;
            default:
                return false;
        }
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
