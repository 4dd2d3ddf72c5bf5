package app.concurrent;

/**
 * Markers of the segment list: CLOSED in a node's next link means no successor will follow.
 */
public final class SegmentListMarkers {
    public static final Object CLOSED = new Symbol("CLOSED");
}
