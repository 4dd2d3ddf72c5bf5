/*
 * Hosts the home screen: onCreate wires the desktop pages, the dock, the widget hosts, the sidebar
 * and the toolbar buttons, and then starts the shared model's loader. The model reports back
 * through the Callbacks methods (bindItems, bindAppsAdded, bindAppsUpdated,
 * bindComponentsRemoved), which turn items into views and place them on a page or in the dock. Two
 * listeners feed changes in from outside: a preference listener that redraws icons when the theme
 * package changes, and a non-exported broadcast receiver for the search page's shortcut menu. Taps
 * on shortcuts and folder icons all come back to onClick.
 */
package com.welrovan.os14.launcher;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.SlidingActivityHelper;
import app.ui.click.LauncherClickListener;
import com.example.search.SearchActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.blur.LauncherRootBlurView;
import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import imageselect.ActivityImagePickObservable;

import app.clicks.SwitchClickListener;
import app.tasks.UiActionRunnable;
import app.ui.decor.WidgetPaddingHolder;

import java.util.ArrayList;

/**
 * The home screen and the program's start: the desktop that the model's items are bound to.
 */
public class Launcher extends ActivityImagePickObservable implements LauncherModel.Callbacks, View.OnClickListener {
    public Workspace mWorkspace;
    private Hotseat mHotseat;
    private DragLayer mDragLayer;
    private LauncherAppWidgetHost mAppWidgetHost;
    private LauncherKKWidgetHost mKKWidgetHost;
    private IconCache mIconCache;
    private SlidingActivityHelper mSidebar;
    /** A theme or icon pack applied anywhere (theme pages, icon packs, icon style sheet) redraws the desktop's and dock's icons in it. */
    private final SharedPreferences.OnSharedPreferenceChangeListener mThemeListener = (prefs, key) -> {
        // Any preference change runs this, but the icons are only redrawn when the theme package
        // differs from the one the icon cache already holds.
        String theme = SettingData.getThemePackageName(this);
        if (!theme.equals(mIconCache.mThemePkgName)) {
            mIconCache.setThemePackage(theme);
            mIconCache.flush();
            // The index runs one past the last desktop page, and that extra step stands for the
            // dock. With 3 pages, i = 0, 1 and 2 are pages and i = 3 is the dock's layout.
            for (int i = 0; i <= mWorkspace.getChildCount(); i++) {
                CellLayout page = i < mWorkspace.getChildCount() ? (CellLayout) mWorkspace.getChildAt(i) : mHotseat.getCurLayout();
                for (int j = 0; j < page.getChildCount(); j++) {
                    View view = page.getChildAt(j);
                    // Only shortcut views are redrawn. Each item's mIcon is cleared before it is
                    // applied again, so the bitmap held on the item is not reused.
                    if (view instanceof BubbleTextView && view.getTag() instanceof ShortcutInfo) {
                        ((ShortcutInfo) view.getTag()).mIcon = null;
                        ((BubbleTextView) view).applyFromShortcutInfo((ShortcutInfo) view.getTag(), mIconCache);
                    }
                }
            }
        }
    };

    /** The search's shortcut menu: "send to desktop" puts the app on the desktop, "positioning" shows where it is. */
    private final BroadcastReceiver mSearchShortcutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A positioning request carries a ComponentName parcel and is handled on the spot.
            // Every other action is treated as send-to-desktop.
            if (intent.getAction().endsWith(".ACTION_PISITIONING")) {
                positioningApp(true, new ComponentKey(intent.getParcelableExtra("componentName"), UserHandleCompat.myUserHandle()));
                return;
            }
            // The component comes in its toString form, "ComponentInfo{package/class}".
            String name = intent.getStringExtra("componentName");
            // For "ComponentInfo{pkg/pkg.Main}", the text between '{' and the final character is
            // "pkg/pkg.Main", which unflattenFromString parses.
            ComponentName component = ComponentName.unflattenFromString(name.substring(name.indexOf('{') + 1, name.length() - 1));
            LauncherModel model = getModel();
            // The app list is searched on the model's worker thread. Each app whose component
            // matches is added and bound in its own call.
            LauncherModel.runOnWorkerThread(() -> {
                for (AppInfo app : model.mBgAllAppsList.data) {
                    if (app.componentName.equals(component)) {
                        ArrayList<AppInfo> added = new ArrayList<>();
                        added.add(app);
                        model.addAndBindAddedApps(Launcher.this, added, Launcher.this, added);
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        // setup must run before the blur view is attached to the workspace and before any items
        // are bound to it.
        mWorkspace.setup(this);
        mHotseat = findViewById(R.id.hotseat);
        findViewById(R.id.icon_style_button).setOnClickListener(v -> showColorIconEdit());
        findViewById(R.id.overview_themes).setOnClickListener(new SwitchClickListener(this, 16));
        mWorkspace.mBlurView = new LauncherRootBlurView(this);
        mDragLayer.addView(mWorkspace.mBlurView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mAppWidgetHost = new LauncherAppWidgetHost(this);
        mKKWidgetHost = new LauncherKKWidgetHost(this);
        findViewById(R.id.widgets_button).setOnClickListener(v -> showWidgetList());
        findViewById(R.id.search_button).setOnClickListener(new LauncherClickListener(this, 0));
        findViewById(R.id.sidebar_edit_button).setOnClickListener(v -> startActivity(new Intent(this, SidebarEditActivity.class)));
        findViewById(R.id.settings_button).setOnClickListener(v -> startActivity(new Intent(this, LauncherSetting.class)));
        LauncherAppState app = LauncherAppState.INSTANCE.get(this);
        mIconCache = app.getIconCache();
        // The icon cache is fetched before the listener is registered, because the listener reads
        // mIconCache.
        getSharedPreferences(SettingData.PREFS, MODE_PRIVATE).registerOnSharedPreferenceChangeListener(mThemeListener);
        // The model is given this activity before its loader starts, and the loader's results then
        // arrive through the bind callbacks.
        app.getModel().initialize(this);
        app.getModel().startLoader();
        mSidebar = LauncherSidebar.create(this);
        IntentFilter searchShortcuts = new IntentFilter(getPackageName() + ".ACTION_SEND_TO_DESKTOP");
        searchShortcuts.addAction(getPackageName() + ".ACTION_PISITIONING");
        // Both actions are prefixed with this package's name, and the receiver is not exported, so
        // the broadcasts it handles come from within this app.
        ContextCompat.registerReceiver(this, mSearchShortcutReceiver, searchShortcuts, ContextCompat.RECEIVER_NOT_EXPORTED);
        ResolveInfo home = getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY);
        // The guide to set the default launcher is shown when no default home activity resolves,
        // or when the default belongs to another package.
        if (home == null || !getPackageName().equals(home.activityInfo.packageName)) {
            mDragLayer.addView(new GuideSetDefaultView(this, null));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The sidebar is attached only after onCreate has built the content, using the state that
        // onSaveInstanceState stored through saveState.
        mSidebar.attachMenu(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The sidebar gets the key first. If it handles the key, the activity's own handling is
        // skipped.
        return mSidebar.handleKeyDown(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mSidebar.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The widget host listens for widget updates only between onStart and onStop.
        mAppWidgetHost.startListening();
    }

    /** Back in front, the desktop shows the grid and the sidebar the entries that were set meanwhile. */
    @Override
    protected void onResume() {
        super.onResume();
        // Grid settings may have changed in the settings screen. Every page is given the current
        // columns and rows, and the dock gets the same columns in a single row.
        int columns = SettingData.getDesktopGridColumn(this);
        for (int i = 0; i < mWorkspace.getChildCount(); i++) {
            ((CellLayout) mWorkspace.getChildAt(i)).setGridSize(columns, SettingData.getDesktopGridRow(this));
        }
        mHotseat.getCurLayout().setGridSize(columns, 1);
        LauncherSidebar.arrange(mSidebar);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAppWidgetHost.stopListening();
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in onCreate is unregistered here, before the activity is torn
        // down.
        unregisterReceiver(mSearchShortcutReceiver);
        super.onDestroy();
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
        // The model is read from the process-wide state on each call rather than kept in a field.
        return LauncherAppState.INSTANCE.get(this).getModel();
    }

    /** Opens the icon style sheet, the desktop moved up and made smaller to show the icons above it. */
    void showColorIconEdit() {
        mWorkspace.exitOverviewMode(mWorkspace.getNextPage());
        // The whole drag layer moves up by a quarter of its height and shrinks to 75% over 200 ms.
        // With a height of 2000 px, it rises by 500 px.
        mDragLayer.animate().translationY(-mDragLayer.getHeight() * 0.25f).scaleX(0.75f).scaleY(0.75f).setDuration(200).start();
        ColorIconEditBottomDialogFragment sheet = new ColorIconEditBottomDialogFragment(this);
        // The picked colour is the colour style's colour.
        sheet.setColorCallback(color -> sheet.getColorCache().setIconColor(color));
        sheet.show(getSupportFragmentManager(), "color_icon_edit");
    }

    View createShortcut(ShortcutInfo info) {
        BubbleTextView view = new BubbleTextView(this);
        view.applyFromShortcutInfo(info, mIconCache);
        // Clicks on the shortcut go to onClick, which starts the intent stored on the item.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items) {
        // Makes sure at least one page exists before any item is placed on the desktop.
        if (mWorkspace.getChildCount() == 0) {
            mWorkspace.addScreen(0);
        }
        for (ItemInfo item : items) {
            // Items whose container is a folder are skipped here. Only desktop and dock items get
            // a view of their own.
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
                // The widget's view sits at the top of its cells: its default top padding goes once it is placed.
                WidgetPaddingHolder padding = new WidgetPaddingHolder();
                padding.view = view;
                view.post(new UiActionRunnable(padding, 8));
            } else {
                // Any item that is not a shortcut, a folder or a system app widget is treated as
                // one of the launcher's own widgets. If its host returns no view, the item is
                // skipped.
                LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) item;
                view = mKKWidgetHost.createView(this, info.appWidgetId, info, info.id);
                if (view == null) {
                    continue;
                }
            }
            // Dock items get the workspace as their long-press listener, and desktop items are
            // placed by addInScreen.
            if (item.container == Favorites.CONTAINER_HOTSEAT) {
                mHotseat.getCurLayout().addViewToCellLayout(view, item);
                view.setOnLongClickListener(mWorkspace);
            } else {
                mWorkspace.addInScreen(view, item);
            }
        }
    }

    /** The launcher's own widgets, each with its preview; the one picked goes onto the desktop. */
    void showWidgetList() {
        final ArrayList<ItemInfo> widgets = LauncherKKWidgetHost.getKKWidgetInfo();
        final WidgetPreviewLoader previews = LauncherAppState.INSTANCE.get(this).getWidgetCache();
        ArrayAdapter<ItemInfo> adapter = new ArrayAdapter<ItemInfo>(this, 0, widgets) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) getItem(position);
                // The label comes from the preview's resource name. For example,
                // "widget_preview_world_clock" becomes "world clock", and the row reads "World
                // clock  2×2".
                String name = getResources().getResourceEntryName(LauncherKKWidgetHost.getPreviewImage(info))
                        .substring("widget_preview_".length()).replace('_', ' ');
                TextView row = new TextView(Launcher.this);
                row.setText(Character.toUpperCase(name.charAt(0)) + name.substring(1) + "  " + info.spanX + "\u00D7" + info.spanY);
                row.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), previews.getPreview(Launcher.this, info)), null, null, null);
                row.setCompoundDrawablePadding(32);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(48, 24, 48, 24);
                return row;
            }
        };
        new AlertDialog.Builder(this).setTitle(R.string.widgets)
                .setAdapter(adapter, (dialog, which) -> addWidget((LauncherAppWidgetInfo) widgets.get(which)))
                .show();
    }

    /** Puts the widget in the first free area of its size from the current page on, or on a new page. */
    void addWidget(LauncherAppWidgetInfo info) {
        // The host sizes the note widget (8094) to the desktop's width as it makes its view. No other
        // view is made here: one never shown would keep what it registered.
        if (info.appWidgetId == 8094) {
            mKKWidgetHost.createView(this, info.appWidgetId, info, info.id);
        }
        int pages = mWorkspace.getChildCount();
        for (int i = 0; i < pages; i++) {
            // Pages are searched starting at the current page and wrapping around. With 3 pages
            // and page 2 current, the order is 2, 0, 1.
            CellLayout page = (CellLayout) mWorkspace.getChildAt((mWorkspace.getCurrentPage() + i) % pages);
            for (int y = 0; y < page.mCountY; y++) {
                for (int x = 0; x < page.mCountX; x++) {
                    // Within a page, rows are scanned top to bottom and cells left to right. The
                    // first cell where the whole span fits wins.
                    if (page.isAreaFree(x, y, info.spanX, info.spanY, null)) {
                        addWidget(info, mWorkspace.getIdForScreen(page), x, y);
                        return;
                    }
                }
            }
        }
        mWorkspace.addExtraEmptyScreen();
        // When no page has room, a new page is committed and the widget goes in its top-left cell.
        addWidget(info, mWorkspace.commitExtraEmptyScreen(), 0, 0);
    }

    private void addWidget(LauncherAppWidgetInfo info, long screenId, int cellX, int cellY) {
        // The item is stored first, then bound as a one-item list, and the workspace then leaves
        // overview mode on the widget's page.
        LauncherModel.addItemToDatabase(this, info, Favorites.CONTAINER_DESKTOP, screenId, cellX, cellY);
        ArrayList<ItemInfo> added = new ArrayList<>();
        added.add(info);
        bindItems(added);
        mWorkspace.exitOverviewMode(mWorkspace.getPageIndexForScreenId(screenId));
    }

    @Override
    public void bindAppsUpdated(ArrayList<AppInfo> apps) {
        for (AppInfo app : apps) {
            for (ItemInfo item : LauncherModel.getItemInfoForComponentName(app.componentName)) {
                // Dock views are looked up in the dock's layout by tag, and all others through the
                // workspace.
                View view = item.container == Favorites.CONTAINER_HOTSEAT ? mHotseat.getCurLayout().findViewWithTag(item) : mWorkspace.getViewForTag(item);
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
            // Same walk as the theme listener: the final index is the dock.
            CellLayout page = i < mWorkspace.getChildCount() ? (CellLayout) mWorkspace.getChildAt(i) : mHotseat.getCurLayout();
            // The walk goes from the last child back to the first, so removeViewAt(j) never shifts
            // a child that has not been checked yet.
            for (int j = page.getChildCount() - 1; j >= 0; j--) {
                Object tag = page.getChildAt(j).getTag();
                if (!(tag instanceof ShortcutInfo)) {
                    continue;
                }
                ShortcutInfo info = (ShortcutInfo) tag;
                // A shortcut goes when its whole package was removed and is listed, or when its
                // component matches any app in apps.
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

    /** The launcher's search is the program's search page. */
    @Override
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        startActivity(new Intent(this, SearchActivity.class));
    }

    /** Opens the app of a shortcut, or the folder of a folder icon. */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ShortcutInfo) {
            try {
                startActivity(((ShortcutInfo) tag).intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                // A missing or forbidden activity shows a toast instead of ending the app.
                Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        } else if (v instanceof FolderIcon) {
            // Folder icons are matched by view type, not by tag.
            openFolder((FolderIcon) v);
        }
    }

    /** What a tap on the item would have done. */
    public void btnClick(View v, DropTarget.DragObject dragObject) {
        onClick(v);
    }

    /** Adds the new pages, then the items placed on them; the apps are all on the desktop, so addedApps adds nothing more. */
    public void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated, ArrayList<ItemInfo> addAnimated,
                              ArrayList<AppInfo> addedApps) {
        for (Long screenId : newScreens) {
            mWorkspace.addScreen(screenId);
        }
        bindItems(addNotAnimated);
        // Both lists are bound the same way: items in addAnimated are placed without animation.
        bindItems(addAnimated);
    }

    /** The launcher shows all its apps on the desktop pages, so their views are drawn again. */
    public void refreshAllAppsView() {
        for (CellLayout page : mWorkspace.getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < page.getChildCount(); i++) {
                // Invalidating only redraws the views. It does not rebind or move items.
                page.getChildAt(i).invalidate();
            }
        }
    }

    public boolean isAllAppsShortcutRank(ShortcutInfo info) {
        // The check rests only on the item's container value.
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
        // Any open folder is closed first, so the drag layer holds at most one folder at a time.
        closeFolder();
        mDragLayer.addView(new Folder(this, info), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Closes the open folder, keeping a name that was changed. */
    public void closeFolder() {
        Folder folder = mWorkspace.getOpenFolder();
        if (folder != null) {
            // The name is saved before the folder's view is removed.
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
                // Desktop views come first. The workspace snaps to the page that holds the first
                // view found for the component.
                mWorkspace.snapToPage(mWorkspace.indexOfChild(mWorkspace.getParentCellLayoutForView(view)));
                if (animate) {
                    view.setAlpha(0f);
                    // The view fades in from fully transparent over 600 ms to point it out.
                    view.animate().alpha(1f).setDuration(600).start();
                }
                return;
            }
        }
        // App-library folders are read under the model's lock. The first folder that holds the
        // component is opened. If the app is found in neither place, nothing happens.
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
