/*
 * Maps two store layouts to their binding classes and returns null for any other layout.
 */
package com.welrovan.theme;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.theme.store.databinding.LiveWallpaperFeedBinding;

import app.databinding.EmptyBinderMapper;

import databinding.LiveWallpaperBinding;

/**
 * The data-binding mapper of the com.welrovan.theme module: the store's live-wallpaper feed and
 * its live-wallpaper screen.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the layout id and the root view's tag must match. For example, the feed layout with
        // a view carrying any other tag falls through to the null below.
        if (layoutId == com.welrovan.theme.store.R.layout.live_wallpaper_feed && "layout/live_wallpaper_feed_0".equals(view.getTag())) {
            return new LiveWallpaperFeedBinding(view, component);
        }
        if (layoutId == com.welrovan.theme.store.R.layout.live_wallpaper_activity && "layout/live_wallpaper_activity_0".equals(view.getTag())) {
            return new LiveWallpaperBinding(view, component);
        }
        return null;
    }
}
