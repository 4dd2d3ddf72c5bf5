package grid;

import java.util.List;

import callbacks.HeaderHolder;

/** Told that the grid options loaded, or why they could not be. */
public interface GridListener extends HeaderHolder {
    void onOptionsLoaded(List options);
}
