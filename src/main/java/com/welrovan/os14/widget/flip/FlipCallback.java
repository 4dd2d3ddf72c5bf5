package com.welrovan.os14.widget.flip;

import com.welrovan.theme.store.RippleView;

/** Told that a tab's ripple has finished; store tab bars take it as their tabs' listener. */
public interface FlipCallback extends RippleView.OnRippleCompleteListener {
}
