package options;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import clock.ClockManager;

/** Lists options in a RecyclerView and keeps which one is selected. */
public class GridOptionAdapter {
    public final RecyclerView container;
    public final List options;
    public final Set listeners = new HashSet();
    public ClockManager manager;
    public Object selectedOption;

    public GridOptionAdapter(RecyclerView container, List options, boolean useGrid, int checkmarkStyle) {
        this.container = container;
        this.options = options;
    }

    public void bindManager(ClockManager manager) {
        this.manager = manager;
    }

    public void setSelectedOption(Object option) {
        selectedOption = option;
    }
}
