package com.android.wallpaper.module;

import model.TaskResult;

/** Told that a scheduled alarm went off, with the action it was set for. */
public interface AlarmTaskCallback {
    void onRotationAlarm(TaskResult saveSettings, TaskResult result, int actionId);
}
