package app.adapters;

import app.holder.MultiTypeHolder;

/** Listens on the grid option list for the grid page; the list tells its listeners nothing. */
public final class GridSelectionListener {

    public GridSelectionListener(MultiTypeHolder holder) {
    }
}
