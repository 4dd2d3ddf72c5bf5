package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.widgetbox.lib.framewidget.FrameEditActivity;

/**
 * The photo-frame widget's editor.
 */
public class e_2 {

    /** Opens the frame editor of widget id; the editor keeps the frame as "frame_widget_<id>_frame_name". */
    public static void m0(final Context context, final int id, String frameData) {
        FrameEditActivity.start(context, id);
    }

    /** Uploads the bitmap as a GL texture and gives its id; size gets its width and height. */
    public static int Y(Bitmap bitmap, int[] size) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        size[0] = bitmap.getWidth();
        size[1] = bitmap.getHeight();
        return ids[0];
    }

    /** The name of the icon shape in use, the value of its row in the icon shape list. */
    public static Object B(Context context) {
        return com.android.wallpaper.module.b0_2.e(context).name;
    }
}
