package com.google.android.material.shape;

import android.view.MotionEvent;

public final class StylusButtons {

    /** Whether the stylus's primary button is held. */
    public static boolean isPrimaryPressed(MotionEvent ev) {
        return (ev.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
    }
}
