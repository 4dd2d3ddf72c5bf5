/*
 * Keeps only the application context, so holding it keeps no activity alive.
 */
package util;

import android.content.Context;

/** Keeps the application context. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
