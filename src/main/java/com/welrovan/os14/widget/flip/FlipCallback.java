package com.welrovan.os14.widget.flip;

/** Told that a tab's ripple has finished. */
public interface FlipCallback {
}
