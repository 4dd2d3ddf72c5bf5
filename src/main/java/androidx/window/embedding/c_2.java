package androidx.window.embedding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.customization.model.color.DeferredViewAction;

/**
 * Listener of the themed-icon switch: the choice is kept, and the owner (the colour section's
 * callback) is told on the main thread.
 */
public final class c_2 {
    private final Object owner;

    public c_2(Object owner, int kind) {
        this.owner = owner;
    }

    public void a(Context context, boolean enabled) {
        context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE).edit()
                .putBoolean("themepicker_themed_icon_enabled_preview", enabled).apply();
        new Handler(Looper.getMainLooper()).post(new DeferredViewAction(owner, enabled, 0));
    }
}
