package com.widgetbox.lib.framewidget;

/**
 * One of the frames that a photo-frame widget can have.
 */
public class FrameWidgetBean {
    /** The frame's type, which FrameView draws. */
    public final int type;
    public final String name;

    FrameWidgetBean(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
