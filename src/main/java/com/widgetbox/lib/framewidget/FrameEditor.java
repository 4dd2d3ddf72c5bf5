package com.widgetbox.lib.framewidget;

import android.content.Context;

/**
 * The frame chosen for a photo-frame widget: it shows the choice in the preview and keeps it as
 * "frame_widget_<id>_frame_name" in "widget_box_pref".
 */
public class FrameEditor {
    public FrameWidgetBean frameBean;
    /** The type drawn when no frame is chosen. */
    public int frameType = FrameView.TYPE_NONE;
    private final Context mContext;
    private final int mWidgetId;
    private final FrameView mView;

    FrameEditor(Context context, int widgetId, FrameView view) {
        mContext = context;
        mWidgetId = widgetId;
        mView = view;
    }

    /** Shows and keeps the frame; with none chosen, its name is kept as noFrameName. */
    public void refresh(String noFrameName) {
        if (frameBean != null) {
            frameType = frameBean.type;
        }
        mContext.getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE).edit()
                .putString("frame_widget_" + mWidgetId + "_frame_name", frameBean != null ? frameBean.name : noFrameName).apply();
        mView.setFrameType(frameType);
    }
}
