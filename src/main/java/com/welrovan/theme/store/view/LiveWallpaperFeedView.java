/*
 * Lists the installed live wallpaper services under a "more" button and a loading view. The
 * adapter is built over items itself, not over a copy, so the list shows whatever items holds, and
 * loadData hands that same list to DelegatingCallback to fill. A tap on a row opens
 * WallpaperSetActivity for that service.
 */
package com.welrovan.theme.store.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrovan.theme.store.R;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.util.ArrayList;
import java.util.List;

import app.clicks.SwitchClickListener;
import app.theme.ui.DelegatingCallback;

/**
 * The live wallpapers installed on the device, a loading view until they are there; a tap opens
 * its preview, and "more" opens the store's live-wallpaper tab.
 */
public class LiveWallpaperFeedView extends LinearLayout {
    /**
     * getView and the click handler both cast entries to ResolveInfo, so any other kind of object
     * put here throws ClassCastException.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    public final ArrayAdapter<Object> adapter;
    public final Binding binding = new Binding();

    public LiveWallpaperFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Button more = new Button(context);
        more.setText(R.string.more);
        more.setOnClickListener(new SwitchClickListener(this, 15));
        addView(more);
        binding.loadingView = new ProgressBar(context);
        addView(binding.loadingView);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 has a TextView as its root, so the cast holds; its default
                // toString text is then replaced by the service's label from the package manager.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(((ResolveInfo) items.get(position)).loadLabel(getContext().getPackageManager()));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ResolveInfo info = (ResolveInfo) items.get(position);
            // The service's package and class name identify the chosen wallpaper service to
            // WallpaperSetActivity under the "component" extra.
            context.startActivity(new Intent(context, WallpaperSetActivity.class).putExtra("component",
                    new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name)));
        });
        // With height 0 and weight 1, the list takes whatever height the button and the loading
        // view leave.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void loadData() {
        PackageManager pm = getContext().getPackageManager();
        // Matches services in any installed package that handles the WallpaperService action;
        // GET_META_DATA also fills each result's serviceInfo.metaData.
        List<ResolveInfo> found = pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        // Up to 20 of them, shuffled; the loading view goes once there is one.
        new DelegatingCallback(this, 0).onItemsLoaded(new ArrayList<>(found), items);
    }

    /** The feed's views: the loading view shows until the wallpapers are there. */
    public static final class Binding {
        public View loadingView;
    }
}
