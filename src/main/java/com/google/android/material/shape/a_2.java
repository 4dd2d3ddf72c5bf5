package com.google.android.material.shape;

import android.view.MotionEvent;

public final class a_2 {

    /** Whether the stylus's primary button is held. */
    public static boolean A(MotionEvent ev) {
        return (ev.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
    }
}
