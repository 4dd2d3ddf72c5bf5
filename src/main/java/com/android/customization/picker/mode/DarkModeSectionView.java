package com.android.customization.picker.mode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The dark theme switch of the picker.
 */
public class DarkModeSectionView extends Switch {

    public DarkModeSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
