precision mediump float;
uniform sampler2D uTexture;
uniform mat4 uColorFilter;
varying vec2 v_TexCoords;
varying float v_Alpha;
void main() {
    vec4 color = uColorFilter * texture2D(uTexture, v_TexCoords);
    gl_FragColor = vec4(color.rgb, 1.0) * v_Alpha;
}
