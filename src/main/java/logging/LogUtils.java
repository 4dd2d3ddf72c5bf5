/*
 * Writes the message to the Android error log under the caller's tag.
 */
package logging;

import android.content.Context;
import android.util.Log;

/** Logs errors. */
public final class LogUtils {
    public static void logError(Context context, String tag, String message) {
        Log.e(tag, message);
    }
}
