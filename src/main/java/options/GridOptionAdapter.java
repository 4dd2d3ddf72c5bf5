package options;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import clock.ClockManager;
import faces.ClockFace;

/** Lists clock faces in a RecyclerView and keeps which one is selected. */
public class GridOptionAdapter extends gridoptions.GridOptionAdapter<ClockFace> {
    public ClockManager manager;

    public GridOptionAdapter(RecyclerView container, List options, boolean useGrid, int checkmarkStyle) {
        super(container, options, useGrid, checkmarkStyle);
    }

    public void bindManager(ClockManager manager) {
        this.manager = manager;
    }
}
