package com.example.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The search widget's button, which ripples when pressed. */
public class RippleView extends TextView {
    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
