package util;

import android.os.Looper;

/**
 * Which thread the code runs on.
 */
public final class ThreadUtil {

    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
