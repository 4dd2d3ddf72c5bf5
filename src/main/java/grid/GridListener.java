package grid;

import java.util.List;

import callbacks.OptionsListener;

/** Told that the grid options loaded, or why they could not be. */
public interface GridListener extends OptionsListener {
    void onOptionsLoaded(List options);
}
