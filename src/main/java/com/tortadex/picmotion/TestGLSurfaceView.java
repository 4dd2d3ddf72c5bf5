package com.tortadex.picmotion;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The surface that renders a picture in motion.
 */
public class TestGLSurfaceView extends GLSurfaceView {

    public TestGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
