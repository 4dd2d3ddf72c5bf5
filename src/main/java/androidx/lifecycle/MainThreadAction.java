package androidx.lifecycle;

import android.widget.ImageView;

import com.android.customization.picker.WallpaperPreviewer;
import com.android.wallpaper.module.StreamOpenedListener;

import java.io.InputStream;

/**
 * A step posted to the main thread; kind 9 hands an opened stream on, kind 11 loads a previewer's
 * wallpaper into its view.
 */
public final class MainThreadAction implements Runnable {
    private final int kind;
    private final Object target;
    private final Object value;

    public MainThreadAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 9 && target != null) {
            ((StreamOpenedListener) target).onStreamOpened((InputStream) value);
        } else if (kind == 11) {
            ((WallpaperPreviewer) target).loadInto((ImageView) value);
        }
    }
}
