package com.bumptech.glide;

import android.content.Context;

import com.widgetbox.lib.framewidget.FrameEditActivity;

/**
 * The photo-frame widget's editor.
 */
public class e_2 {

    /** Opens the frame editor of widget id; the editor keeps the frame as "frame_widget_<id>_frame_name". */
    public static void m0(final Context context, final int id, String frameData) {
        FrameEditActivity.start(context, id);
    }
}
