package grid;

import java.util.List;

/** Told that the grid options loaded. */
public interface GridListener {
    void onOptionsLoaded(List options);
}
