package com.android.customization.model.grid;

import java.io.Serializable;

import grid.GridOptionsController;

/** A launcher grid size; isCurrent when it is the one applied. */
public class GridOption implements Serializable {
    public boolean isCurrent;

    public boolean isActive(GridOptionsController manager) {
        return isCurrent;
    }
}
