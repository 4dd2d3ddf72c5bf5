package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.os14.launcher.folder.FolderSuperLayout;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;

/**
 * A folder on the desktop: a preview of its first apps and its name. A folder over more than one
 * cell is expanded; collapsing it brings it back to one cell.
 */
public class FolderIcon extends FrameLayout implements DropTarget, FolderInfo.FolderListener {
    final Launcher mLauncher;
    public final FolderInfo mInfo;
    final ImageView mPreview;
    final TextView mLabel;
    /** The apps of an expanded folder, shown in place of the preview. */
    final FolderSuperLayout mSuperLayout;
    /** The apps' icons that the preview was drawn with. */
    private final ArrayList<Bitmap> mPreviewIcons = new ArrayList<>();

    public FolderIcon(Launcher launcher, FolderInfo info) {
        super(launcher);
        mLauncher = launcher;
        mInfo = info;
        mPreview = new ImageView(launcher);
        mPreview.setId(R.id.folder_preview);
        mPreview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mSuperLayout = new FolderSuperLayout(launcher, null);
        mSuperLayout.setFolder(info);
        addView(mSuperLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLabel = new BubbleTextView(launcher);
        addView(mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setTag(info);
        info.listeners.add(this);
        updateFolderIcon(false);
    }

    /** Draws the preview of the first four apps again, in the folder colours that are set. */
    public void updateFolderIcon(boolean colorsChanged) {
        mLabel.setText(mInfo.title);
        boolean expanded = mInfo.spanX > 1 || mInfo.spanY > 1;
        mSuperLayout.setVisibility(expanded ? VISIBLE : GONE);
        mPreview.setVisibility(expanded ? GONE : VISIBLE);
        mSuperLayout.update();
        mPreviewIcons.clear();
        int size = Utilities.iconSize(getContext());
        Bitmap preview = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(preview);
        canvas.drawColor(SettingData.getFolderBgColor(getContext()));
        IconCache iconCache = LauncherAppState.INSTANCE.get(getContext()).getIconCache();
        int cell = size / 2;
        for (int i = 0; i < Math.min(4, mInfo.contents.size()); i++) {
            Bitmap icon = mInfo.contents.get(i).getIcon(iconCache);
            mPreviewIcons.add(icon);
            if (icon != null) {
                int left = (i % 2) * cell;
                int top = (i / 2) * cell;
                canvas.drawBitmap(icon, null, new Rect(left + 4, top + 4, left + cell - 4, top + cell - 4), null);
            }
        }
        mPreview.setImageDrawable(new BitmapDrawable(getResources(), preview));
        if (colorsChanged) {
            setBackground(new ColorDrawable(SettingData.getSearchBarColor(getContext())));
        }
    }

    /** Back to one cell, and saved so. */
    public void collapseFolder() {
        mInfo.spanX = 1;
        mInfo.spanY = 1;
        if (getLayoutParams() instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) getLayoutParams();
            lp.cellHSpan = 1;
            lp.cellVSpan = 1;
            requestLayout();
        }
        LauncherModel.updateItemInDatabase(getContext(), mInfo);
        updateFolderIcon(false);
    }

    /** Icons set in the apps since the preview was drawn (the icon style sheet's preview) show from this draw on. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < mPreviewIcons.size(); i++) {
            if (mInfo.contents.get(i).mIcon != mPreviewIcons.get(i)) {
                updateFolderIcon(false);
                break;
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onItemsChanged() {
        updateFolderIcon(false);
    }

    /** The folder opened from this icon, or null while it is closed. */
    public Folder getFolder() {
        Folder open = mLauncher.mWorkspace.getOpenFolder();
        return open != null && open.mInfo == mInfo ? open : null;
    }

    /** Draws the preview again over the folder's background, with its colours when they changed. */
    public void setPreviewBackground(FolderInfo info, boolean colorsChanged) {
        updateFolderIcon(colorsChanged);
    }
}
