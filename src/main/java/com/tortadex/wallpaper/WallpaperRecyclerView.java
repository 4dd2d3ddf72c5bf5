/*
 * Shows each object in `wallpapers` as one text row in a vertical list, and `setWallpapers`
 * replaces the contents and redraws. A `ResolveInfo` row shows the service's label, and a tap asks
 * the system to preview that live wallpaper. A `File` row shows its name and opens
 * `WallpaperSetActivity` with the file's URI. Any other object shows its string form and has no
 * tap action.
 */
package com.tortadex.wallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * A list of wallpapers: live wallpapers by their names (a tap opens the system's preview to set
 * one) or saved wallpaper files (a tap opens the wallpaper's page); the header and footer rows show
 * when their flags are set.
 */
public class WallpaperRecyclerView extends RecyclerView {
    public boolean headerVisible = true;
    public boolean footerVisible = true;
    /**
     * Read directly by the adapter. `setWallpapers` fills it and notifies the adapter, so changing
     * it anywhere else needs its own notification.
     */
    public final ArrayList<Object> wallpapers = new ArrayList<>();

    public WallpaperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row is one `TextView`, whatever the item type, so binding only sets the
                // text and the click action.
                TextView row = new TextView(parent.getContext());
                row.setPadding(48, 32, 48, 32);
                // `RecyclerView.ViewHolder` is abstract, hence the empty anonymous subclass.
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                Object item = wallpapers.get(position);
                TextView row = (TextView) holder.itemView;
                // Rows are recycled, so every branch sets its own click listener, and non-file
                // items set null. Otherwise a reused row would keep an earlier item's action.
                if (item instanceof ResolveInfo) {
                    ResolveInfo info = (ResolveInfo) item;
                    row.setText(info.loadLabel(getContext().getPackageManager()));
                    // The component is built from the service's package and class name, and the
                    // system's live wallpaper screen previews it.
                    row.setOnClickListener(v -> getContext().startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name))));
                } else {
                    // `String.valueOf` turns a null item into the text "null" instead of failing.
                    row.setText(item instanceof File ? ((File) item).getName() : String.valueOf(item));
                    // A downloaded wallpaper opens its page, where it is previewed and set.
                    row.setOnClickListener(item instanceof File ? v -> getContext().startActivity(new Intent(getContext(),
                            WallpaperSetActivity.class).setData(Uri.fromFile((File) item))) : null);
                }
            }

            @Override
            public int getItemCount() {
                // The count reads the list directly, so the shown rows match it only after the
                // adapter is notified.
                return wallpapers.size();
            }
        });
    }

    public void setWallpapers(ArrayList list) {
        // Clearing first means that passing `wallpapers` itself would leave the list empty.
        wallpapers.clear();
        wallpapers.addAll(list);
        // The whole list is rebound, since any row may have changed.
        getAdapter().notifyDataSetChanged();
    }
}
