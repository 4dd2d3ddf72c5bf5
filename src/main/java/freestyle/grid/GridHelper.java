package freestyle.grid;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Lays the free-style cells out in their grid (a FrameLayout): each cell is centred, one cell
 * wide, inside the grid's border (whitespace); its GridPosition then moves it to its place.
 */
public final class GridHelper {

    public static void applyLayout(View cell, float scale, int whitespace, int height, int cellSize) {
        cell.setScaleX(scale);
        cell.setLayoutParams(params(cellSize, height, whitespace, whitespace));
    }

    public static void placeView(int whitespaceX, int whitespaceY, View cell, int cellSize, int pos) {
        cell.setLayoutParams(params(cellSize, cellSize, whitespaceX, whitespaceY));
        cell.setId(pos);
    }

    public static void applyStyle(GridAdapterSpec adapter, ImageView icon) {
        int side = Math.round(adapter.getIconSize() * icon.getResources().getDisplayMetrics().density);
        icon.getLayoutParams().width = side;
        icon.getLayoutParams().height = side;
        icon.requestLayout();
    }

    private static FrameLayout.LayoutParams params(int width, int height, int marginX, int marginY) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        params.setMargins(marginX, marginY, marginX, marginY);
        return params;
    }
}
