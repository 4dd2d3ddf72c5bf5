package com.welrovan.os14.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.blur.LauncherRootBlurView;
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;
import com.welrovan.os14.widget.FreeStyleWrapView;
import com.welrovan.os14.widget.flip.FlipWidgetView;

import framewidget.FrameWidgetView;

import java.util.ArrayList;

/**
 * The home screen and the program's start: the desktop that the model's items are bound to.
 */
public class Launcher extends AppCompatActivity implements LauncherModel.Callbacks, View.OnClickListener {
    public Workspace mWorkspace;
    private Hotseat mHotseat;
    private DragLayer mDragLayer;
    private LauncherAppWidgetHost mAppWidgetHost;
    private IconCache mIconCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        mWorkspace.setup(this);
        mHotseat = findViewById(R.id.hotseat);
        findViewById(R.id.icon_style_button).setOnClickListener(v -> showColorIconEdit());
        mWorkspace.mBlurView = new LauncherRootBlurView(this);
        mDragLayer.addView(mWorkspace.mBlurView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mAppWidgetHost = new LauncherAppWidgetHost(this);
        LauncherAppState app = LauncherAppState.INSTANCE.get(this);
        mIconCache = app.getIconCache();
        app.getModel().initialize(this);
        app.getModel().startLoader();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mAppWidgetHost.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAppWidgetHost.stopListening();
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public Hotseat getHotseat() {
        return mHotseat;
    }

    public LauncherModel getModel() {
        return LauncherAppState.INSTANCE.get(this).getModel();
    }

    /** Opens the icon style sheet, the desktop moved up and made smaller to show the icons above it. */
    void showColorIconEdit() {
        mWorkspace.exitOverviewMode(mWorkspace.getNextPage());
        mDragLayer.animate().translationY(-mDragLayer.getHeight() * 0.25f).scaleX(0.75f).scaleY(0.75f).setDuration(200).start();
        ColorIconEditBottomDialogFragment sheet = new ColorIconEditBottomDialogFragment(this);
        // The picked colour is the colour style's colour.
        sheet.setColorCallback(color -> sheet.getColorCache().setIconColor(color));
        sheet.show(getSupportFragmentManager(), "color_icon_edit");
    }

    View createShortcut(ShortcutInfo info) {
        BubbleTextView view = new BubbleTextView(this);
        view.applyFromShortcutInfo(info, mIconCache);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items) {
        if (mWorkspace.getChildCount() == 0) {
            mWorkspace.addScreen(0);
        }
        for (ItemInfo item : items) {
            if (item.container != Favorites.CONTAINER_DESKTOP && item.container != Favorites.CONTAINER_HOTSEAT) {
                continue;
            }
            View view;
            if (item instanceof ShortcutInfo) {
                view = createShortcut((ShortcutInfo) item);
            } else if (item instanceof FolderInfo) {
                view = new FolderIcon(this, (FolderInfo) item);
                view.setOnClickListener(this);
            } else if (item.itemType == Favorites.ITEM_TYPE_APPWIDGET) {
                int appWidgetId = ((LauncherAppWidgetInfo) item).appWidgetId;
                view = mAppWidgetHost.createView(this, appWidgetId,
                        android.appwidget.AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId));
            } else {
                view = createKKWidgetView((LauncherAppWidgetInfo) item);
            }
            if (item.container == Favorites.CONTAINER_HOTSEAT) {
                mHotseat.getCurLayout().addViewToCellLayout(view, item);
                view.setOnLongClickListener(mWorkspace);
            } else {
                mWorkspace.addInScreen(view, item);
            }
        }
    }

    /** The view of one of the launcher's own widgets, by its id. */
    LauncherKKWidgetHostView createKKWidgetView(LauncherAppWidgetInfo info) {
        switch (info.appWidgetId) {
            case 8026:
            case 8027:
            case 8028:
                return new FlipWidgetView(this, (int) info.id, info.appWidgetId - 8026);
            case 8030:
                return new FrameWidgetView(this);
            case 8032:
                ComposeWidgetView compose = new ComposeWidgetView(this, null);
                compose.widgetId = (int) info.id;
                compose.updateType(colorpicker.ColorPickerHubSheet.typeFor(this, compose.widgetId));
                return compose;
            case 8091:
                return new FreeStyleWrapView(this, null);
            default:
                return new LauncherKKWidgetHostView(this);
        }
    }

    @Override
    public void bindAppsUpdated(ArrayList<AppInfo> apps) {
        for (AppInfo app : apps) {
            for (ItemInfo item : LauncherModel.getItemInfoForComponentName(app.componentName)) {
                View view = mWorkspace.getViewForTag(item);
                if (view instanceof BubbleTextView) {
                    ((ShortcutInfo) item).mIcon = app.iconBitmap;
                    ((BubbleTextView) view).applyFromShortcutInfo((ShortcutInfo) item, mIconCache);
                }
            }
        }
    }

    @Override
    public void bindComponentsRemoved(ArrayList<String> packageNames, ArrayList<AppInfo> apps, boolean packageRemoved) {
        // The desktop's pages, then the dock.
        for (int i = 0; i <= mWorkspace.getChildCount(); i++) {
            CellLayout page = i < mWorkspace.getChildCount() ? (CellLayout) mWorkspace.getChildAt(i) : mHotseat.getCurLayout();
            for (int j = page.getChildCount() - 1; j >= 0; j--) {
                Object tag = page.getChildAt(j).getTag();
                if (!(tag instanceof ShortcutInfo)) {
                    continue;
                }
                ShortcutInfo info = (ShortcutInfo) tag;
                boolean gone = packageRemoved && packageNames.contains(info.getPackageName());
                for (AppInfo app : apps) {
                    gone |= app.componentName.equals(info.intent.getComponent());
                }
                if (gone) {
                    page.removeViewAt(j);
                }
            }
        }
    }

    /** The widget list reads the providers each time it opens, so there is nothing to refresh. */
    @Override
    public void notifyWidgetProvidersChanged() {
    }

    /** The search reads the searchable apps each time it opens, so there is nothing to refresh. */
    @Override
    public void bindSearchablesChanged() {
    }

    /** Opens the app of a shortcut, or the folder of a folder icon. */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ShortcutInfo) {
            try {
                startActivity(((ShortcutInfo) tag).intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        } else if (v instanceof FolderIcon) {
            openFolder((FolderIcon) v);
        }
    }

    /** What a tap on the item would have done. */
    public void btnClick(View v, DropTarget.DragObject dragObject) {
        onClick(v);
    }

    public boolean isAllAppsShortcutRank(ShortcutInfo info) {
        return info.container == Favorites.CONTAINER_SHORTCUT_RANK;
    }

    public EditItemInfo createEditItemInfo(View v) {
        return new EditItemInfo(this, v);
    }

    public DockGesturesInfo createDockGesturesInfo(ItemInfo info) {
        return new DockGesturesInfo(this, info);
    }

    public void openFolder(FolderIcon icon) {
        showFolder(icon.mInfo);
    }

    private void showFolder(FolderInfo info) {
        closeFolder();
        mDragLayer.addView(new Folder(this, info), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Closes the open folder, keeping a name that was changed. */
    public void closeFolder() {
        Folder folder = mWorkspace.getOpenFolder();
        if (folder != null) {
            folder.saveName();
            mDragLayer.removeView(folder);
        }
    }

    public void removeBlurWorkspace() {
        mWorkspace.mBlurView.setVisibility(View.GONE);
    }

    public void showParallelSpaceTipsDialog(Context context, String title) {
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle(R.string.parallel_space);
        TextView content = new TextView(context);
        content.setText(context.getString(R.string.parallel_space_tips, title));
        content.setPadding(48, 24, 48, 24);
        dialog.setContentView(content);
        dialog.setPositiveButton(R.string.confirm, v -> dialog.dismiss());
        dialog.show();
    }

    public void showIOSHideAppNotice() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle(R.string.hide_app);
        TextView content = new TextView(this);
        content.setText(R.string.hide_app_notice);
        content.setPadding(48, 24, 48, 24);
        dialog.setContentView(content);
        dialog.setPositiveButton(R.string.confirm, v -> dialog.dismiss());
        dialog.show();
    }

    /** Shows where the app is: its page on the desktop, or its app-library folder. */
    public void positioningApp(boolean animate, ComponentKey key) {
        for (ItemInfo item : LauncherModel.getItemInfoForComponentName(key.componentName)) {
            View view = mWorkspace.getViewForTag(item);
            if (view != null) {
                mWorkspace.snapToPage(mWorkspace.indexOfChild(mWorkspace.getParentCellLayoutForView(view)));
                if (animate) {
                    view.setAlpha(0f);
                    view.animate().alpha(1f).setDuration(600).start();
                }
                return;
            }
        }
        synchronized (LauncherModel.sBgLock) {
            for (FolderInfo folder : LauncherModel.sAppLibraryFolders.values()) {
                for (ShortcutInfo item : folder.contents) {
                    if (key.componentName.equals(item.intent.getComponent())) {
                        showFolder(folder);
                        return;
                    }
                }
            }
        }
    }
}
