package app.adapters;

import com.android.customization.model.grid.GridOption;

import java.util.function.Predicate;

/** Matches the grid option that is applied now. */
public final class WallpaperStateHolder implements Predicate {
    private final Object owner;

    public WallpaperStateHolder(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public boolean test(Object option) {
        return ((GridOption) option).isActive(((GridPresenterState) owner).optionsManager);
    }
}
