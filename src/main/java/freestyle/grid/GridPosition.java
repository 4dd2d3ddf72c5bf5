package freestyle.grid;

/**
 * Where a cell's centre sits from the grid's centre, in pixels.
 */
public class GridPosition {
    public final int x;
    public final int y;

    public GridPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
