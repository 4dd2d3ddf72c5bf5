package com.example.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The search widget's button, which ripples when pressed. */
public class RippleView extends View {
    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
