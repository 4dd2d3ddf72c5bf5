package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.welrovan.os14.launcher.compat.UserHandleCompat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The previews of the widgets that packages offer, kept by "package/user/widget".
 */
public class WidgetPreviewLoader {
    final HashMap<String, Bitmap> mPreviews = new HashMap<>();

    /** Forgets the previews of the package's widgets. */
    public synchronized void removePackage(String packageName, UserHandleCompat user) {
        String prefix = packageName + "/" + user.hashCode();
        for (Iterator<Map.Entry<String, Bitmap>> it = mPreviews.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getKey().startsWith(prefix)) {
                it.remove();
            }
        }
    }

    /** The preview of one of the launcher's own widgets, drawn at its size in cells. */
    public synchronized Bitmap getPreview(Context context, LauncherAppWidgetInfo info) {
        String key = context.getPackageName() + "/" + UserHandleCompat.myUserHandle().hashCode() + "/" + info.appWidgetId;
        Bitmap preview = mPreviews.get(key);
        if (preview == null) {
            int cell = Utilities.iconSize(context);
            preview = Bitmap.createBitmap(info.spanX * cell, info.spanY * cell, Bitmap.Config.ARGB_8888);
            Drawable image = context.getDrawable(LauncherKKWidgetHost.getPreviewImage(info));
            image.setBounds(0, 0, preview.getWidth(), preview.getHeight());
            image.draw(new Canvas(preview));
            mPreviews.put(key, preview);
        }
        return preview;
    }
}
