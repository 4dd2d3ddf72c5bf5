package com.tortadex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The play control of a picture in motion.
 */
public class PlayView extends View {

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
