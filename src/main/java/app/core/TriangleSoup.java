package app.core;

import java.util.ArrayList;
import java.util.Iterator;

/** The triangles of a triangulation. */
public final class TriangleSoup {
    public final ArrayList<Triangle> triangles;

    public TriangleSoup(int capacity) {
        triangles = new ArrayList<>(capacity);
    }

    public void add(Triangle triangle) {
        triangles.add(triangle);
    }

    /** The other triangle on the edge, or null on the outer boundary. */
    public Triangle findNeighbour(Triangle triangle, TaskHandler edge) {
        for (Triangle other : triangles) {
            if (other != triangle && other.containsEdge(edge)) {
                return other;
            }
        }
        return null;
    }

    /** Drops every triangle with this corner. */
    public void removeVertex(Vector2 vertex) {
        Iterator<Triangle> it = triangles.iterator();
        while (it.hasNext()) {
            if (it.next().hasVertex(vertex)) {
                it.remove();
            }
        }
    }
}
