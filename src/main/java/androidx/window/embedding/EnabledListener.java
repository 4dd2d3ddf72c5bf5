package androidx.window.embedding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.customization.model.color.DeferredViewAction;

import preview.WallpaperPreviewFragment;

/**
 * Listener of the themed-icon switch: the choice is kept, and the owner (the colour section's
 * callback) is told on the main thread. Kind 12 listens to a wallpaper preview instead: its page
 * shows once its image can be read.
 */
public final class EnabledListener {
    private final Object owner;
    private final int kind;

    public EnabledListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onEnabledChanged(Context context, boolean enabled) {
        if (kind == 12) {
            ((WallpaperPreviewFragment) owner).rootView.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE).edit()
                .putBoolean("themepicker_themed_icon_enabled_preview", enabled).apply();
        new Handler(Looper.getMainLooper()).post(new DeferredViewAction(owner, enabled, 0));
    }
}
