package app.adapters;

import com.android.customization.model.grid.GridOption;

import app.holder.MultiTypeHolder;

/** Takes the grid option the user picked. */
public final class GridSelectionListener {
    private final MultiTypeHolder holder;

    public GridSelectionListener(MultiTypeHolder holder) {
        this.holder = holder;
    }

    public void onOptionSelected(GridOption option) {
        GridPresenterState state = (GridPresenterState) holder.holder;
        state.optionsStore.savedStateHandle.set("selected_option", option);
        GridPresenterState.applySelectedOption(state, option);
    }
}
