package com.welrovan.os14.launcher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Drawing and per-item helpers.
 */
public final class UIUtil {

    /** front drawn centred over back, at back's size; front alone when back is null. */
    public static Bitmap mergeBitmap(Bitmap front, Bitmap back) {
        if (back == null) {
            return front;
        }
        Bitmap merged = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawBitmap(back, 0, 0, null);
        int inset = back.getWidth() / 8;
        canvas.drawBitmap(front, null, new Rect(inset, inset, back.getWidth() - inset, back.getHeight() - inset), null);
        return merged;
    }

    /** Forgets which other user profile the item was cloned for. */
    public static void removeMultiUser(Context context, long id) {
        context.getSharedPreferences("multi_user", Context.MODE_PRIVATE).edit().remove(String.valueOf(id)).apply();
    }
}
