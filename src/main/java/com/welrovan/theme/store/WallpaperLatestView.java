/*
 * Fills the list in two steps on each reload: the wallpaper repository's items first, then the
 * store's online wallpaper addresses appended after them. Online entries get their own item type
 * and view, and the rest fall back to ListHost's defaults.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.wallpaper.module.ThemeRegistry;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

import java.util.ArrayList;

import loader.ListHost;
import model.WallpaperItem;
import model.WallpaperReceiver;

/**
 * The latest wallpapers: those of the wallpaper cache and the store's online ones, read again on
 * each reload.
 */
public class WallpaperLatestView extends ListHost {

    public WallpaperLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void reload() {
        loadingView.setVisibility(View.VISIBLE);
        // Shared by both steps, so cached wallpapers come first and online addresses are appended
        // after them.
        ArrayList<Object> found = new ArrayList<>();
        ThemeRegistry.getInstance().getWallpaperRepository(getContext()).loadWallpapers(new WallpaperReceiver() {
            @Override
            public void onWallpaperAdded(WallpaperItem item) {
                found.add(item);
            }

            @Override
            public void onComplete() {
                // themes false keeps only catalogue lines not ending in ".zip", and load shows
                // found once they are added, or at once with no store address.
                StoreCatalogue.load(WallpaperLatestView.this, false, found);
            }
        }, true);
    }

    /** 1 for an online wallpaper (its address), which a download item shows. */
    @Override
    protected int itemType(Object item) {
        // An address string gives type 1, and a WallpaperItem gives 0.
        return item instanceof String ? 1 : 0;
    }

    @Override
    protected View createItemView(int viewType) {
        return viewType == 1 ? new WallpaperPreviewItemView(getContext(), null) : super.createItemView(viewType);
    }

    @Override
    protected void bindItem(View view, Object item) {
        if (item instanceof String) {
            ((WallpaperPreviewItemView) view).setUrl((String) item);
        } else {
            // Anything other than an address string is bound by ListHost's default.
            super.bindItem(view, item);
        }
    }
}
