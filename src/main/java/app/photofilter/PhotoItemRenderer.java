/*
 * Draws one photo as a textured, colour-filtered quad in OpenGL ES 2.0 on top of the inherited
 * effect renderer. The constructor builds six 4x4 colour matrices and keeps one, chosen from the
 * "picture_effect" setting or at random. On the first draw, or after releaseTextures clears the
 * texture, draw decodes the item's bitmap, uploads it and may set an initial scale. Each frame
 * then sizes the quad from texture and surface sizes, builds projection and view matrices and
 * issues the draw. loadProgram must have run first, and updateCamera nudges the red and blue gains
 * from the superclass's colorOffsets.
 */
package app.photofilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.text.TextUtils;

import com.bumptech.glide.LauncherHelper;
import com.bumptech.glide.WallpaperHelper;
import com.tortadex.BaseConfigItem;
import com.tortadex.photo.PhotoItem;

import java.io.File;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import effect.EffectRenderer;

import glutil.GlUtils;
import glutil.Vector3;

public final class PhotoItemRenderer extends EffectRenderer {

    /**
     * Scratch matrices rebuilt every frame; the MVP result is projection times view and goes to
     * the uMVPMatrix uniform.
     */
    public final float[] projectionMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];
    public final int[] shaderIds = new int[2];
    public int programId;
    public int mvpMatrixLocation;
    public int positionLocation;
    public int texCoordLocation;
    public int alphaLocation;
    public final FloatBuffer texCoordBuffer;
    /**
     * Four corners in triangle-strip order: top-left, bottom-left, top-right, bottom-right. Only
     * the x and y entries are rewritten per frame, while z stays 0.
     */
    public final float[] vertexCoords = new float[]{
            -1f, 1f, 0f,   // 左上
            -1f, -1f, 0f,  // 左下
            1f, 1f, 0f,    // 右上
            1f, -1f, 0f
            // 右下
    };
    /**
     * Pairs match the vertex order, so v = 0 sits at the top vertices and bitmap rows display
     * upright.
     */
    public final float[] texCoords = new float[]{
            0f, 0f, 0f, 1.0f, 1.0f, 0f, 1f, 1f
    };
    public final FloatBuffer vertexBuffer;
    /**
     * Set true at start so the first draw loads the bitmap, and cleared only after a texture is
     * created.
     */
    public boolean needsReload = true;
    /**
     * Single-element arrays filled in draw; textures being null means nothing is loaded and draw
     * returns early.
     */
    public int[] textures;
    public final Vector3 eyePosition = new Vector3();
    public int[] imageWidths;
    public int[] imageHeights;
    public float[] colorMatrix = null;
    /**
     * Untouched copy of the chosen filter, so updateCamera adds offsets to a fixed base instead of
     * stacking them frame after frame.
     */
    public float[] baseColorMatrix = null;

    public PhotoItemRenderer(Context context) {
        super(context);
        texCoordBuffer = GlUtils.createFloatBuffer(texCoords);
        vertexBuffer = GlUtils.createFloatBuffer(vertexCoords);
        List<float[]> matricesList = new ArrayList<>();
        float t = 0.5f;
        float[] normalMatrix = new float[]{
                1.5f, 0, 0, 0,
                0, t, 0, 0, // 降低绿色
                0, 0, t, 0, // 降低蓝色
                0, 0, 0, 1
        };
        matricesList.add(normalMatrix);
        float[] warmMatrix = new float[]{
                1.5f, 0, 0, 0,
                0, 1.5f, 0, 0, // 提高绿色
                0, 0, 0.5f, 0, // 降低蓝色
                0, 0, 0, 1
        };
        matricesList.add(warmMatrix);
        float[] coolMatrix = new float[]{
                1.5f, 0, 0, 0,
                0, t, 0, 0, // 降低绿色
                0, 0, 1.5f, 0, // 提高蓝色
                0, 0, 0, 1
        };
        matricesList.add(coolMatrix);
        float[] tealMatrix = new float[]{
                t, 0, 0, 0,
                0, 1.5f, 0, 0, // 提高绿色
                0, 0, t, 0, // 降低蓝色
                0, 0, 0, 1
        };
        matricesList.add(tealMatrix);
        float[] purpleMatrix = new float[]{
                t, 0, 0, 0,
                0, t, 0, 0, // 降低绿色
                0, 0, 1.5f, 0, // 提高蓝色
                0, 0, 0, 1
        };
        matricesList.add(purpleMatrix);
        // Each of the three rows applies the same luminance weights, so R, G and B all get one
        // grey value.
        float r = 0.299f, g = 0.587f, b = 0.114f; // 经典RGB转灰度系数
        float[] monochromeMatrix = new float[]{
                r, g, b, 0,
                r, g, b, 0,
                r, g, b, 0,
                0, 0, 0, 1
        };
        matricesList.add(monochromeMatrix);
        // The filter is chosen once per instance and kept for its lifetime: the picture effect kept
        // in its settings ("picture_effect"), or one at random while none is.
        int randomIndex = context.getSharedPreferences("picture_effect", Context.MODE_PRIVATE).getInt("effect", new Random().nextInt(matricesList.size()));
        colorMatrix = matricesList.get(randomIndex);
        // Copied element by element so later writes to colorMatrix leave the base values alone.
        baseColorMatrix = new float[16];
        for (int i = 0; i < baseColorMatrix.length; i++) {
            baseColorMatrix[i] = colorMatrix[i];
        }
    }

    @Override
    public final void draw() {
        if (this.needsReload || this.textures == null) {
            BaseConfigItem configItem = this.configItem;
            if (configItem != null && configItem instanceof PhotoItem) {
                PhotoItem item = (PhotoItem) this.configItem;
                Bitmap bitmap = null;
                Bitmap copy = null;
                // New one-element arrays are made on each reload attempt, and the catch below
                // nulls textures again on failure.
                this.textures = new int[1];
                this.imageWidths = new int[1];
                this.imageHeights = new int[1];
                try {
                    if (item.useResource) {
                        bitmap = BitmapFactory.decodeResource(this.context.getResources(), 0);
                    } else {
                        String photoPath = item.imagePath;
                        if (!TextUtils.isEmpty(this.configItem.directory)) {
                            photoPath = this.configItem.directory + File.separator + photoPath;
                        }
                        bitmap = BitmapFactory.decodeFile(photoPath);
                    }
                    // If decoding returns null, this call throws, the catch sets textures to null
                    // and needsReload stays true, so the load is retried on the next frame.
                    copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                } catch (Exception e) {
                    this.textures = null;
                }
                if (this.textures != null) {
                    int[] sizes = new int[2];
                    this.textures[0] = WallpaperHelper.loadTexture(copy, sizes);
                    this.imageWidths[0] = sizes[0];
                    this.imageHeights[0] = sizes[1];
                    this.needsReload = false;
                    this.textureWidth = this.imageWidths[0];
                    this.textureHeight = this.imageHeights[0];
                    // Only an unscaled item (exactly 1.0) gets an initial fit, once per load.
                    // Example: surface 1080x1920 and texture 2160x1440 gives max(540/2160,
                    // 960/1440) = max(0.25, 0.667) ≈ 0.667.
                    if (this.configItem.scale == 1.0f) {
                        // Shrink images that do not fit into the surface
                        if (this.textureWidth >= this.surfaceWidth || this.textureHeight >= this.surfaceHeight) {
                            float halfWidth = this.surfaceWidth / 2.0f;
                            float halfHeight = this.surfaceHeight / 2.0f;
                            this.configItem.scale = Math.max(halfWidth / this.textureWidth, halfHeight / this.textureHeight);
                        }
                    }
                }
            }
        }
        if (this.textures == null) {
            return;
        }
        // Runs the superclass's per-frame setup before this renderer binds its program and state.
        prepareFrame();
        GLES20.glUseProgram(this.programId);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Source colour is added unweighted, so the blend expects premultiplied alpha from the
        // texture and shader.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glEnableVertexAttribArray(this.positionLocation);
        GLES20.glEnableVertexAttribArray(this.texCoordLocation);
        if (this.configItem != null) {
            float scale = this.configItem.scale;
            // The frustum below shows half-height 1 and half-width aspectRatio at z = 0 from an
            // eye at z = 20, so these half-sizes make one texel about one pixel at scale 1.
            // Example: texture 540 px wide on a 1080 px surface gives 0.5 * aspectRatio.
            float viewWidth = ((float) this.textureWidth / (float) this.surfaceWidth) * this.aspectRatio;
            float viewHeight = ((float) this.textureHeight / (float) this.surfaceHeight) * 1.0f;
            this.vertexCoords[0] = -scale * viewWidth;
            this.vertexCoords[1] = scale * viewHeight;
            this.vertexCoords[3] = -scale * viewWidth;
            this.vertexCoords[4] = -scale * viewHeight;
            this.vertexCoords[6] = scale * viewWidth;
            this.vertexCoords[7] = scale * viewHeight;
            this.vertexCoords[9] = scale * viewWidth;
            this.vertexCoords[10] = -scale * viewHeight;
            // Rewinding before and after the put leaves the buffer at position 0, where
            // glVertexAttribPointer starts reading.
            this.vertexBuffer.position(0);
            this.vertexBuffer.put(this.vertexCoords);
            this.vertexBuffer.position(0);
            this.texCoords[0] = 0f;
            this.texCoords[1] = 0f;
            this.texCoords[2] = 0f;
            this.texCoords[3] = 1.0f;
            this.texCoords[4] = 1.0f;
            this.texCoords[5] = 0f;
            this.texCoords[6] = 1.0f;
            this.texCoords[7] = 1.0f;
            this.texCoordBuffer.position(0);
            this.texCoordBuffer.put(this.texCoords);
            this.texCoordBuffer.position(0);
        }
        if (this.configItem != null) {
            Matrix.setIdentityM(this.viewMatrix, 0);
            float aspect = this.aspectRatio;
            // Near-plane half-extents of aspect/20 and 0.05 at distance 1 widen to aspect and 1 at
            // distance 20, matching the quad sizing above.
            Matrix.frustumM(this.projectionMatrix, 0, -aspect / 20.0f, aspect / 20.0f, -0.05f, 0.05f, 1.0f, 40.0f);
            this.eyePosition.set(0.0f, 0.0f, 20.0f);
            // The superclass may move the eye, and this override also refreshes the colour gains
            // before they are uploaded.
            updateCamera(viewMatrix, eyePosition);
            float eyePosX = eyePosition.x;
            float eyePosY = eyePosition.y;
            float eyePosZ = eyePosition.z;
            // setLookAtM overwrites viewMatrix entirely and looks straight down −z from the eye,
            // so the identity set above only affects what updateCamera received.
            Matrix.setLookAtM(this.viewMatrix, 0, eyePosX, eyePosY, eyePosZ, eyePosX, eyePosY, 0f, 0f, 1.0f, 0f);
            // Translating before rotating spins the photo about its own centre at the translated
            // spot, around the z axis by rotation degrees.
            Matrix.translateM(viewMatrix, 0, this.configItem.translateX, this.configItem.translateY, this.configItem.translateZ);
            Matrix.rotateM(this.viewMatrix, 0, this.configItem.rotation, 0.0f, 0.0f, 1.0f);
            Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[0]);
        GLES20.glUniformMatrix4fv(this.mvpMatrixLocation, 1, false, this.mvpMatrix, 0);
        // The a_Alpha array is never enabled, so this constant value feeds every vertex.
        GLES20.glVertexAttrib1f(this.alphaLocation, this.configItem.alpha);
        // The uniform is looked up by name each frame, unlike the locations cached in loadProgram.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(this.programId, "uColorFilter"), 1, false, colorMatrix, 0);
        GLES20.glVertexAttribPointer(this.positionLocation, 3, GLES20.GL_FLOAT, false, 0, this.vertexBuffer);
        GLES20.glVertexAttribPointer(this.texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, this.texCoordBuffer);
        // Twelve coordinates / 3 = 4 vertices, giving two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, this.vertexCoords.length / 3);
        GLES20.glDisableVertexAttribArray(this.positionLocation);
        GLES20.glDisableVertexAttribArray(this.texCoordLocation);
        GLES20.glDisable(GLES20.GL_BLEND);
        super.draw();
    }

    @Override
    public final void loadProgram() {
        GLES20.glUseProgram(0);
        GLES20.glDeleteShader(this.shaderIds[0]);
        GLES20.glDeleteShader(this.shaderIds[1]);
        GLES20.glDeleteProgram(this.programId);
        this.programId = GlUtils.createProgram(LauncherHelper.readRawText(this.context, 2131886091), LauncherHelper.readRawText(this.context, 2131886084), this.shaderIds);
        this.mvpMatrixLocation = GLES20.glGetUniformLocation(this.programId, "uMVPMatrix");
        this.positionLocation = GLES20.glGetAttribLocation(this.programId, "a_Position");
        this.texCoordLocation = GLES20.glGetAttribLocation(this.programId, "a_TexCoords");
        this.alphaLocation = GLES20.glGetAttribLocation(this.programId, "a_Alpha");
    }

    @Override
    public final void releaseTextures() {
        // Nulling textures makes the next draw upload the bitmap again through the textures ==
        // null check.
        int[] textureIds = this.textures;
        if (textureIds != null && textureIds.length > 0) {
            GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
            this.textures = null;
        }
    }

    @Override
    public final void updateCamera(float[] modelViewMatrix, Vector3 eyePos) {
        super.updateCamera(modelViewMatrix, eyePos);
        if (this.colorMatrix != null) {
            // Index 0 is the red-to-red gain and index 10 the blue-to-blue gain in this
            // column-major matrix. Example: a base of 1.5 plus offset 0.2 gives 1.7 for this
            // frame.
            colorMatrix[0] = baseColorMatrix[0] + colorOffsets[0];
            colorMatrix[10] = baseColorMatrix[10] + colorOffsets[1];
        }
    }
}
