package app.adapters;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.grid.GridOption;
import com.android.wallpaper.widget.BottomActionBar;

import grid.GridOptionsController;
import gridoptions.GridOptionAdapter;

/** The launcher-grid picker page. */
public class GridPresenterState extends Fragment {
    public ContentLoadingProgressBar loadingView;
    public RecyclerView optionsContainer;
    public GridOptionAdapter optionController;
    public GridOptionsController optionsManager;
    public final GridOptionStore optionsStore = new GridOptionStore();
    public BottomActionBar bottomActionBar;
    public final StateStore stateStore = new StateStore();
    public View contentView;
    public View errorView;

    /** Shows the option in the preview; the page has no preview of its own to update. */
    public static void applySelectedOption(GridPresenterState state, GridOption option) {
    }

    /** The page's state that outlives its views, such as whether the bottom bar shows. */
    public static final class StateStore {
        public final SavedStateHandle handle = new SavedStateHandle();
    }
}
