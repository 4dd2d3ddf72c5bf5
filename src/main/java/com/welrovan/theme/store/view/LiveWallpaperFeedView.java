package com.welrovan.theme.store.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welrovan.theme.store.R;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.util.ArrayList;
import java.util.List;

import app.clicks.SwitchClickListener;

/**
 * The live wallpapers installed on the device; a tap opens its preview,
 * and "more" opens the store's live-wallpaper tab.
 */
public class LiveWallpaperFeedView extends LinearLayout {
    public final ArrayList<ResolveInfo> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public LiveWallpaperFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Button more = new Button(context);
        more.setText(R.string.more);
        more.setOnClickListener(new SwitchClickListener(this, 15));
        addView(more);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ResolveInfo info = items.get(position);
            context.startActivity(new Intent(context, WallpaperSetActivity.class).putExtra("component",
                    new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name)));
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void loadData() {
        PackageManager pm = getContext().getPackageManager();
        List<ResolveInfo> found = pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        items.clear();
        items.addAll(found);
        adapter.clear();
        for (ResolveInfo info : found) {
            adapter.add(info.loadLabel(pm).toString());
        }
    }
}
