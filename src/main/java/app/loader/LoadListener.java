package app.loader;

import java.util.ArrayList;

/** Told the items that a feed loaded, and when they were loaded again. */
public interface LoadListener {
    void onItemsLoaded(ArrayList<Object> list, ArrayList<Object> existing);

    void onItemsUpdated(ArrayList<Object> list, ArrayList<Object> existing);
}
