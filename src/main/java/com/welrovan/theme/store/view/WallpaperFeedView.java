/*
 * Builds the wallpapers bundled as resources into a list under a "more" button. Each WallpaperInfo
 * pairs a name with a picture's resource id, and WallpaperListAdapter shows them.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welrovan.theme.store.R;
import com.welrovan.theme.store.WallpaperInfo;
import com.welrovan.theme.store.WallpaperListAdapter;

import java.util.ArrayList;

import app.clicks.SwitchClickListener;

/**
 * The store's wallpapers, which come with the program; "more" opens the store's wallpaper tab.
 */
public class WallpaperFeedView extends LinearLayout {

    public WallpaperFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Button more = new Button(context);
        more.setText(R.string.more);
        more.setOnClickListener(new SwitchClickListener(this, 17));
        addView(more);
        // The names and the pictures are paired by index, so the two arrays must be in the same
        // order; the loop's count follows names.
        String[] names = getResources().getStringArray(R.array.store_wallpaper_names);
        TypedArray pictures = getResources().obtainTypedArray(R.array.store_wallpapers);
        ArrayList<WallpaperInfo> wallpapers = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // getResourceId gives 0 when the entry is not a resource reference.
            wallpapers.add(new WallpaperInfo(names[i], pictures.getResourceId(i, 0)));
        }
        // Recycled only after every id has been read; the TypedArray must not be used after this.
        pictures.recycle();
        ListView list = new ListView(context);
        list.setAdapter(new WallpaperListAdapter(context, wallpapers));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }
}
