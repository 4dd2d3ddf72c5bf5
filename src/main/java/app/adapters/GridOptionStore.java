package app.adapters;

import androidx.lifecycle.SavedStateHandle;

import com.android.customization.model.grid.GridOption;

/** The grid page's saved state: the selected option and whether the action bar shows. */
public class GridOptionStore {
    public final SavedStateHandle savedStateHandle = new SavedStateHandle();

    public GridOption getSelectedOption() {
        return (GridOption) savedStateHandle.get("selected_option");
    }
}
