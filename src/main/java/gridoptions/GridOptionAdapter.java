package gridoptions;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.grid.GridOption;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import grid.GridOptionsController;

/** Lists grid options in a RecyclerView and keeps which one is selected. */
public class GridOptionAdapter {
    public final RecyclerView container;
    public final List options;
    public final Set listeners = new HashSet();
    public GridOptionsController manager;
    public GridOption selectedOption;

    public GridOptionAdapter(RecyclerView container, List options, boolean useGrid, int checkmarkStyle) {
        this.container = container;
        this.options = options;
    }

    public void initOptions(GridOptionsController manager) {
        this.manager = manager;
    }

    public void setSelectedOption(GridOption option) {
        selectedOption = option;
    }
}
