package app.core;

/** An edge and a point's distance from it; the nearest sorts first. */
public final class EdgeDistancePack implements Comparable<EdgeDistancePack> {
    public final TaskHandler edge;
    public final double distance;

    public EdgeDistancePack(TaskHandler edge, double distance) {
        this.edge = edge;
        this.distance = distance;
    }

    @Override
    public int compareTo(EdgeDistancePack other) {
        return Double.compare(distance, other.distance);
    }
}
