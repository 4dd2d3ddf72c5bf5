/*
 * Adapts two stored objects to four callback interfaces. The interface being invoked decides how
 * first and second are cast, and kind matters only for execute. Wallpaper updates go to a
 * previewer, long tests combine two conditions, loaded bitmaps are cached and forwarded, and
 * execute runs one uploader step.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.widget.ImageView;

import bitmapcache.BitmapCallback;
import bitmapcache.BitmapKey;
import bitmapcache.BitmapLoader;

import com.android.customization.picker.WallpaperPreviewer;
import com.android.wallpaper.model.WallpaperInfo;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import conditions.LongCondition;

import java.util.Map;

public final class TaskDispatcher implements com.android.wallpaper.module.CurrentWallpapersCallback, SynchronizationGuard.CriticalSection, BitmapCallback, LongCondition {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onCurrentWallpapers(WallpaperInfo home, WallpaperInfo lock) {
        // Stores the new home wallpaper and drops its cached data. The preview refresh is posted
        // to the decor view only when both the home view and the wallpaper exist.
        WallpaperPreviewer wallpaperPreviewer = (WallpaperPreviewer)this.second;
        wallpaperPreviewer.homeWallpaper = home;
        wallpaperPreviewer.homeWallpaperData = null;
        ImageView imageView = wallpaperPreviewer.surface.homeView;
        if (imageView == null || home == null) {
            return;
        }
        wallpaperPreviewer.activity.getWindow().getDecorView().post(new androidx.lifecycle.MainThreadAction(11, wallpaperPreviewer, imageView));
    }

    @Override
    public boolean test(long value) {
        // Both conditions must accept value. Because && short-circuits, second is not asked when
        // first rejects.
        return ((LongCondition)this.first).test(value) && ((LongCondition)this.second).test(value);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Only non-null bitmaps are cached under the key in first, but second is always notified,
        // including of a null result.
        if (bitmap != null) BitmapLoader.cache.put((BitmapKey)this.first, bitmap);
        ((BitmapCallback)this.second).onBitmapLoaded(bitmap);
    }

    @Override
    public Object execute() {
        // Kind 1 expects a TransportContext in second. Any other kind expects a Map, whose
        // dropped-event counts the library records inside its own upload pass only.
        switch (kind) {
            case 1:
                return ((Uploader)first).logAndUpdateState((TransportContext)second, 0);
            default:
                throw new UnsupportedOperationException("Uploader records dropped events in logAndUpdateState");
        }
    }
}
