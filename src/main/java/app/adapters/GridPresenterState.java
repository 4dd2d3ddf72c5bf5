package app.adapters;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.grid.GridOption;

import grid.GridOptionsController;
import gridoptions.GridOptionAdapter;

/** The launcher-grid picker page. */
public class GridPresenterState extends Fragment {
    public ContentLoadingProgressBar loadingView;
    public RecyclerView optionsContainer;
    public GridOptionAdapter optionController;
    public GridOptionsController optionsManager;
    public final GridOptionStore optionsStore = new GridOptionStore();
    public View bottomActionBar;
    public View contentView;
    public View errorView;
    public GridOption previewOption;

    /** Shows the option in the preview. */
    public static void applySelectedOption(GridPresenterState state, GridOption option) {
        state.previewOption = option;
    }
}
