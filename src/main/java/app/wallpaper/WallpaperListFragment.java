/*
 * Builds a frame that holds a three-column grid of wallpaper previews, with a progress bar centred
 * over it. The adapter reads the public wallpapers list. Whoever fills that list sets loaded and
 * then calls refreshViews, which shows the grid. Tapping a tile starts WallpaperSetActivity with
 * the wallpaper's uri as its data.
 */
package app.wallpaper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.model.ImageWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of wallpapers, each shown by its preview image, a tap opens its page; a progress bar shows
 * until they are added.
 */
public class WallpaperListFragment extends Fragment {
    /**
     * Read only by refreshViews, so changing it has no effect until refreshViews runs.
     */
    public boolean loaded;
    public ContentLoadingProgressBar progressBar;
    /**
     * The adapter reads this list directly, so a change shows only after the adapter is notified.
     */
    public final List<WallpaperInfo> wallpapers = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;
    /**
     * Set only in onCreateView, so refreshViews may be called only after the view has been
     * created.
     */
    private RecyclerView grid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        grid = new RecyclerView(requireContext());
        // Three columns, so each tile's MATCH_PARENT width is one third of the grid.
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView tile = new ImageView(parent.getContext());
                // Each tile is 360 pixels high.
                tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 360));
                return new RecyclerView.ViewHolder(tile) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                WallpaperInfo wallpaper = wallpapers.get(position);
                wallpaper.getPreviewAsset(requireContext())
                        .into(requireActivity(), (ImageView) holder.itemView, Color.BLACK, Color.DKGRAY);
                // The tap handler casts to ImageWallpaperInfo, so every wallpaper in the list must
                // be of that type.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(requireContext(), WallpaperSetActivity.class)
                        .setData(((ImageWallpaperInfo) wallpaper).uri)));
            }

            @Override
            public int getItemCount() {
                return wallpapers.size();
            }
        };
        grid.setAdapter(adapter);
        root.addView(grid);
        progressBar = new ContentLoadingProgressBar(requireContext());
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // Sets the grid's first visibility from loaded, so a fragment created before loading
        // starts with its grid hidden.
        refreshViews();
        return root;
    }

    /** The grid shows once the wallpapers are loaded. */
    public void refreshViews() {
        // INVISIBLE rather than GONE keeps the grid's place in the layout while it is hidden.
        grid.setVisibility(loaded ? View.VISIBLE : View.INVISIBLE);
    }
}
