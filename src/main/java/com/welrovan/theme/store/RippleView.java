package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab of the store's tab bars; a tap completes on its listener.
 */
public class RippleView extends TextView {

    /** Told when a tap on the tab completes. */
    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }

    public RippleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight(120);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
