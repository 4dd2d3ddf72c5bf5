package com.tortadex.picmotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows where the points of a picture in motion lie.
 */
public class TextureCoordinateView extends View {

    public TextureCoordinateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
