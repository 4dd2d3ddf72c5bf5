package com.welrovan.os14.launcher.folder;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.FolderInfo;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.ShortcutInfo;

import app.launcher.folder.FolderClickListener;

/**
 * An expanded (super) folder's face: its first apps in a grid, each opened by a tap. With the
 * folder's swipe gesture off, the last cell opens the folder; with it on, a swipe over the grid
 * does, and the last cell is an app too. The gesture is kept per folder in "folder_config".
 */
public class FolderSuperLayout extends RecyclerView implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final int COLUMNS = 3;
    private static final int CELLS = 9;

    public boolean swiperOpen;
    private FolderInfo mInfo;
    private final SuperFolderRvAdapter mAdapter = new SuperFolderRvAdapter();
    private final GestureDetector mSwipeDetector;

    public FolderSuperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setAdapter(mAdapter);
        mSwipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (swiperOpen && getContext() instanceof Launcher) {
                    ((Launcher) getContext()).onClick((View) getParent());
                    return true;
                }
                return false;
            }
        });
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("folder_config", Context.MODE_PRIVATE);
    }

    static String swipeOpenKey(FolderInfo info) {
        return info.id + "_swipe_open";
    }

    /** Shows the folder's apps, with the folder's swipe gesture as kept. */
    public void setFolder(FolderInfo info) {
        mInfo = info;
        swiperOpen = prefs(getContext()).getBoolean(swipeOpenKey(info), false);
        update();
    }

    /** Shows the apps and the gesture as they are now. */
    public void update() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mSwipeDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        prefs(getContext()).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        prefs(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }

    /** The gesture changed in the folder's settings. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (mInfo != null && swipeOpenKey(mInfo).equals(key)) {
            swiperOpen = prefs.getBoolean(key, false);
            update();
        }
    }

    /** The grid's cells: the folder's first apps, then, with the swipe gesture off, the cell that opens the folder. */
    public class SuperFolderRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            if (mInfo == null) {
                return 0;
            }
            return swiperOpen ? Math.min(mInfo.contents.size(), CELLS) : Math.min(mInfo.contents.size(), CELLS - 1) + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setAdjustViewBounds(true);
            view.setPadding(6, 6, 6, 6);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            if (!swiperOpen && position == getItemCount() - 1) {
                view.setTag(null);
                view.setImageResource(R.drawable.super_folder_open);
            } else {
                ShortcutInfo item = mInfo.contents.get(position);
                view.setTag(item);
                view.setImageBitmap(item.mIcon);
            }
            view.setOnClickListener(new FolderClickListener(FolderSuperLayout.this, position, this, 1));
            // A long press is the folder's, for its menu.
            view.setOnLongClickListener(v -> ((View) getParent()).performLongClick());
        }
    }
}
