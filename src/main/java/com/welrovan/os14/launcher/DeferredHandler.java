package com.welrovan.os14.launcher;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the model's results on the main thread, in the order they were posted.
 */
public class DeferredHandler {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** type tells what the runnable binds; all kinds run in order. */
    public void post(Runnable runnable, int type) {
        mHandler.post(runnable);
    }
}
