package app.adapters;

import android.view.View;

import com.android.customization.model.grid.GridOption;

import app.holder.MultiTypeHolder;
import gridoptions.GridOptionAdapter;

/** Listens on the grid option list for the grid page: a picked grid is kept and its bar shows. */
public final class GridSelectionListener implements GridOptionAdapter.Listener<GridOption> {
    private final MultiTypeHolder holder;

    public GridSelectionListener(MultiTypeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onOptionSelected(GridOption option) {
        GridFragment page = (GridFragment) holder.holder;
        page.optionsStore.savedStateHandle.set("selected_option", option);
        GridFragment.applySelectedOption(page, option);
        page.optionsStore.savedStateHandle.set("bottom_action_bar_visible", Boolean.TRUE);
        page.bottomActionBar.setVisibility(View.VISIBLE);
    }
}
