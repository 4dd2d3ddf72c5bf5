/*
 * Mutable 3D point whose public coordinates are set together by set.
 */
package glutil;

/**
 * A point in 3D.
 */
public class Vector3 {
    public float x;
    public float y;
    public float z;

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
