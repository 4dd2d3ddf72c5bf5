package app.core;

/** A point or direction in the plane, for the triangulation. */
public final class Vector2 {
    public final double x;
    public final double y;

    public Vector2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Vector2 sub(Vector2 other) {
        return new Vector2(x - other.x, y - other.y);
    }

    public double dot(Vector2 other) {
        return x * other.x + y * other.y;
    }
}
