/*
 * OpenGL ES 2 helpers that copy floats into a direct, native-order buffer GL can read, and build a
 * program from vertex and fragment sources; createProgram needs a current GL context on the
 * calling thread.
 */
package glutil;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * OpenGL ES 2 helpers.
 */
public final class GlUtils {

    public static FloatBuffer createFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // After put the position sits at the end, so it is rewound to 0 for GL to read from the
        // first value.
        buffer.put(values).position(0);
        return buffer;
    }

    /** Links a program of the two shaders; their ids go into shaderIds. */
    public static int createProgram(String vertexSource, String fragmentSource, int[] shaderIds) {
        // shaderIds needs at least two slots; it hands both shader ids back so the caller can
        // detach or delete them.
        shaderIds[0] = compile(GLES20.GL_VERTEX_SHADER, vertexSource);
        shaderIds[1] = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shaderIds[0]);
        GLES20.glAttachShader(program, shaderIds[1]);
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
