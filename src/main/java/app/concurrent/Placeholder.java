package app.concurrent;

/**
 * Stands in a grown queue core's slot that was reserved but not yet written.
 */
public final class Placeholder {
    public final int index;

    public Placeholder(int index) {
        this.index = index;
    }
}
