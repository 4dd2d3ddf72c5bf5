package com.android.customization.model.grid;

import java.io.Serializable;

import grid.GridOptionsController;

/** A launcher grid size; isCurrent when it is the one applied. */
public class GridOption implements Serializable {
    public boolean isCurrent;
    /** The grid's title, such as "4x5". */
    public String name;

    public boolean isActive(GridOptionsController manager) {
        return isCurrent;
    }

    @Override
    public String toString() {
        return name;
    }
}
