package com.welrovan.os14.launcher;

import android.graphics.Bitmap;

import com.welrovan.os14.launcher.compat.UserHandleCompat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The previews of the widgets that packages offer, kept by "package/user".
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
}
