package com.bumptech.glide;

import android.app.AlertDialog;
import android.content.Context;

import com.welrovan.os14.launcher.R;

/**
 * The photo-frame widget's editor.
 */
public class e_2 {

    /** Lets the user pick the frame of widget id, kept as "frame_widget_<id>_frame_name". */
    public static void m0(final Context context, final int id, String frameData) {
        final String[] frames = context.getResources().getStringArray(R.array.frame_names);
        new AlertDialog.Builder(context)
                .setTitle(R.string.edit)
                .setItems(frames, (dialog, which) -> context.getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE).edit()
                        .putString("frame_widget_" + id + "_frame_name", frames[which]).apply())
                .show();
    }
}
