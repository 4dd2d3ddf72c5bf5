package app.concurrent;

/**
 * Markers of the segment list: CLOSED in a node's next link means no successor will follow.
 */
public final class ColorOptionTile {
    public static final Object CLOSED = new Symbol("CLOSED");
}
