/*
 * The given views are copied once into the inherited list, one page each, in order.
 */
package app.pager;

import android.view.View;

import java.util.ArrayList;

import pages.ViewListAdapter;

/**
 * Pages that are ready-made views.
 */
public class LiveWallpaperPagerAdapter extends ViewListAdapter {

    public LiveWallpaperPagerAdapter(ArrayList<View> pages) {
        views.addAll(pages);
    }
}
