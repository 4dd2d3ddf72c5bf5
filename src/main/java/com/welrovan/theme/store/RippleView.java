package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A theme-store tab that ripples when pressed. */
public class RippleView extends View {
    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
