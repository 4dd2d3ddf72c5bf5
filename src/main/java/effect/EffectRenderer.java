package effect;

import android.content.Context;
import android.opengl.GLES20;

import com.tortadex.BaseConfigItem;

import glutil.Vector3;

/**
 * Draws one item of a live wallpaper with OpenGL ES 2 on a surface of the given size.
 */
public abstract class EffectRenderer {
    public final Context context;
    public BaseConfigItem configItem;
    public int textureWidth;
    public int textureHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    public float aspectRatio;
    /** What the red and blue of the colour filter move by. */
    public final float[] colorOffsets = new float[2];

    protected EffectRenderer(Context context) {
        this.context = context;
    }

    public void setSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        aspectRatio = (float) width / height;
    }

    public void prepareFrame() {
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
    }

    public void draw() {
    }

    public void updateCamera(float[] modelView, Vector3 eye) {
    }

    public abstract void loadProgram();

    public abstract void releaseTextures();
}
