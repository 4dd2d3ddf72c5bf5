package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.welrovan.os14.launcher.blur.LauncherRootBlurView;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.widget.QuickAction;

import java.util.ArrayList;
import java.util.HashMap;

import app.tasks.BackgroundActionRunnable;
import graphics.svg.DateChangeListener;
import panel.PanelController;

/**
 * The desktop: its pages of items, the empty page that can be added past the last one, and the
 * overview of all pages, with the button of the widget list. A long press on an item opens the
 * item's quick-action menu.
 */
public class Workspace extends SmoothPagedView implements View.OnLongClickListener {
    /** Whether the swipe-down gesture is on. */
    public static boolean mSwipeGestureOn;

    static final long EXTRA_EMPTY_SCREEN_ID = -201;

    Launcher mLauncher;
    QuickAction mQuickAction;
    final DragController mDragController = new DragController();
    final ArrayList<Long> mScreenOrder = new ArrayList<>();
    private final HashMap<Long, ArrayList<View>> mTimeTickObservers = new HashMap<>();
    private final Rect mAnchorRect = new Rect();
    private boolean mOverviewMode;
    LauncherRootBlurView mBlurView;
    PanelController mOverviewPanel;

    private final BroadcastReceiver mTimeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (ArrayList<View> views : mTimeTickObservers.values()) {
                for (View view : views) {
                    view.invalidate();
                    // A new day: the views that show the day's content read it again.
                    if (view instanceof DateChangeListener && Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                        view.post(new BackgroundActionRunnable(view, 11));
                    }
                }
            }
        }
    };

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(Launcher launcher) {
        mLauncher = launcher;
        mSwipeGestureOn = "1".equals(SettingData.getGuestureAction(launcher, "pref_guesture_swipe_down"));
        mOverviewPanel = new PanelController(launcher.findViewById(R.id.overview_panel));
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        launcher.registerReceiver(mTimeTickReceiver, filter);
    }

    /** With the swipe-down gesture on, a swipe down over the desktop opens the search. */
    @Override
    boolean onSwipeDown() {
        if (mSwipeGestureOn) {
            mLauncher.startSearch(null, false, null, false);
        }
        return mSwipeGestureOn;
    }

    public static DragController getDragController(Workspace workspace) {
        return workspace.mDragController;
    }

    public static IconCache getIconCache(Workspace workspace) {
        return LauncherAppState.INSTANCE.get(workspace.getContext()).getIconCache();
    }

    /** Where the item whose menu is open lies on the screen. */
    public static Rect getAnchorRect(Workspace workspace) {
        return workspace.mAnchorRect;
    }

    CellLayout addScreen(long screenId) {
        CellLayout page = new CellLayout(getContext(), SettingData.getDesktopGridColumn(getContext()),
                SettingData.getDesktopGridRow(getContext()));
        page.setOnLongClickListener(this);
        int index = mScreenOrder.indexOf(EXTRA_EMPTY_SCREEN_ID);
        if (index < 0 || screenId == EXTRA_EMPTY_SCREEN_ID) {
            index = mScreenOrder.size();
        }
        mScreenOrder.add(index, screenId);
        addView(page, index);
        return page;
    }

    CellLayout getScreenWithId(long screenId) {
        int index = mScreenOrder.indexOf(screenId);
        return index < 0 ? null : (CellLayout) getChildAt(index);
    }

    public long getIdForScreen(CellLayout layout) {
        int index = layout == null ? -1 : indexOfChild(layout);
        return index < 0 ? -1 : mScreenOrder.get(index);
    }

    public int getPageIndexForScreenId(long screenId) {
        return mScreenOrder.indexOf(screenId);
    }

    public CellLayout getCurrentDropLayout() {
        return (CellLayout) getChildAt(getNextPage());
    }

    public CellLayout getParentCellLayoutForView(View v) {
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout page = (CellLayout) getChildAt(i);
            if (page.indexOfChild(v) >= 0) {
                return page;
            }
        }
        return null;
    }

    public View getViewForTag(Object tag) {
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout page = (CellLayout) getChildAt(i);
            for (int j = 0; j < page.getChildCount(); j++) {
                if (page.getChildAt(j).getTag() == tag) {
                    return page.getChildAt(j);
                }
            }
        }
        return null;
    }

    /** Adds the empty page past the last one, unless it is there already. */
    public boolean addExtraEmptyScreen() {
        if (!mScreenOrder.contains(EXTRA_EMPTY_SCREEN_ID)) {
            addScreen(EXTRA_EMPTY_SCREEN_ID);
        }
        return true;
    }

    /** Makes the empty page a page of its own, and returns its new id. */
    public long commitExtraEmptyScreen() {
        int index = mScreenOrder.indexOf(EXTRA_EMPTY_SCREEN_ID);
        long id = 0;
        for (long screenId : mScreenOrder) {
            id = Math.max(id, screenId + 1);
        }
        if (index >= 0) {
            mScreenOrder.set(index, id);
        }
        return id;
    }

    /** Makes the shortcut's view, puts it in the cell and saves the shortcut there. */
    public View addApplicationShortcutWithReturn(ShortcutInfo info, CellLayout target, long container, long screenId, int cellX, int cellY) {
        LauncherModel.addItemToDatabase(getContext(), info, container, screenId, cellX, cellY);
        View view = mLauncher.createShortcut(info);
        target.addViewToCellLayout(view, info);
        view.setOnLongClickListener(this);
        return view;
    }

    /** Puts an item's view on its page, making the page if it is not there yet. */
    void addInScreen(View child, ItemInfo info) {
        CellLayout page = getScreenWithId(info.screenId);
        if (page == null) {
            page = addScreen(info.screenId);
        }
        page.addViewToCellLayout(child, info);
        child.setOnLongClickListener(this);
        if (child instanceof DropTarget) {
            mDragController.addDropTarget((DropTarget) child);
        }
        if (child instanceof LauncherKKWidgetHostView) {
            ArrayList<View> observers = mTimeTickObservers.get(info.screenId);
            if (observers == null) {
                mTimeTickObservers.put(info.screenId, observers = new ArrayList<>());
            }
            observers.add(child);
        }
    }

    /** The view no longer needs the minute's tick. */
    public void removeTimeTickObserver(long screenId, View view) {
        ArrayList<View> observers = mTimeTickObservers.get(screenId);
        if (observers != null) {
            observers.remove(view);
        }
    }

    public Folder getOpenFolder() {
        DragLayer dragLayer = mLauncher.getDragLayer();
        for (int i = 0; i < dragLayer.getChildCount(); i++) {
            if (dragLayer.getChildAt(i) instanceof Folder) {
                return (Folder) dragLayer.getChildAt(i);
            }
        }
        return null;
    }

    public boolean isInOverviewMode() {
        return mOverviewMode;
    }

    /** Shows every page smaller, side by side; a tap on a page goes back to it. */
    public void enterOverviewMode(boolean animated) {
        mOverviewMode = true;
        mLauncher.findViewById(R.id.overview_panel).setVisibility(VISIBLE);
        mOverviewPanel.slideIn();
        float scale = 0.7f;
        if (animated) {
            animate().scaleX(scale).scaleY(scale).start();
        } else {
            setScaleX(scale);
            setScaleY(scale);
        }
        for (int i = 0; i < getChildCount(); i++) {
            final int page = i;
            getChildAt(i).setOnClickListener(v -> exitOverviewMode(page, true));
        }
    }

    void exitOverviewMode(int page) {
        exitOverviewMode(page, false);
    }

    /** Goes back to a page; the overview panel slides out when animated, else it is gone at once. */
    void exitOverviewMode(int page, boolean animated) {
        mOverviewMode = false;
        if (animated) {
            mOverviewPanel.slideOut();
        } else {
            mLauncher.findViewById(R.id.overview_panel).setVisibility(GONE);
        }
        setScaleX(1f);
        setScaleY(1f);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(null);
        }
        snapToPage(page);
    }

    /** Draws the folder icons again in the folder colour that is set. */
    public void setFolderBgColor() {
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout page = (CellLayout) getChildAt(i);
            for (int j = 0; j < page.getChildCount(); j++) {
                if (page.getChildAt(j) instanceof FolderIcon) {
                    ((FolderIcon) page.getChildAt(j)).updateFolderIcon(true);
                }
            }
        }
    }

    /** Opens the quick-action menu of the item that was pressed, with the actions that suit it. */
    @Override
    public boolean onLongClick(View v) {
        if (!(v.getTag() instanceof ItemInfo) || isInOverviewMode()) {
            if (v instanceof CellLayout && !isInOverviewMode()) {
                enterOverviewMode(true);
                return true;
            }
            return false;
        }
        ItemInfo info = (ItemInfo) v.getTag();
        int[] location = new int[2];
        v.getLocationInWindow(location);
        mAnchorRect.set(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
        DropTarget.DragObject dragObject = new DropTarget.DragObject(info);
        mQuickAction = new QuickAction(getContext(), dragObject, mAnchorRect, v, new WorkspaceQuickActionListener(this, info, v, dragObject));
        mQuickAction.addBlurView(mBlurView);
        mQuickAction.updateBackgroundColor(!Utilities.isLiveWallpaper(getContext()));
        for (int[] item : QuickActionItems.forItem(info, v)) {
            mQuickAction.addItem(item[0], item[1], item[2], false);
        }
        mQuickAction.show();
        return true;
    }

    /** The pages, whose children are the views of their items. */
    public ArrayList<CellLayout> getAllShortcutAndWidgetContainers() {
        ArrayList<CellLayout> pages = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            pages.add((CellLayout) getChildAt(i));
        }
        return pages;
    }
}
