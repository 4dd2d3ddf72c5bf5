package app.core;

/** A triangle of the triangulation; an edge is a TaskHandler with its ends in data and owner. */
public final class Triangle {
    public final Vector2 a;
    public final Vector2 b;
    public final Vector2 c;

    public Triangle(Vector2 a, Vector2 b, Vector2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public boolean hasVertex(Vector2 v) {
        return a == v || b == v || c == v;
    }

    public boolean containsEdge(TaskHandler edge) {
        return hasVertex((Vector2) edge.data) && hasVertex((Vector2) edge.owner);
    }

    /** The corner that is not on the edge. */
    public Vector2 oppositeVertex(TaskHandler edge) {
        if (a != edge.data && a != edge.owner) {
            return a;
        }
        return b != edge.data && b != edge.owner ? b : c;
    }
}
