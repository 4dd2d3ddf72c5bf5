package app.adapters;

import com.android.customization.model.grid.GridOption;

import java.util.function.Predicate;

import grid.GridOptionsController;

/** Matches the grid option that is applied now; the owner is a grid page (kind 0) or its controller (kind 1). */
public final class ActiveGridOptionMatcher implements Predicate {
    private final Object owner;
    private final int kind;

    public ActiveGridOptionMatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean test(Object option) {
        return ((GridOption) option).isActive(kind == 1 ? (GridOptionsController) owner : ((GridFragment) owner).optionsManager);
    }
}
