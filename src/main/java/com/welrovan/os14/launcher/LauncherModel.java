/*
 * Keeps the launcher's desktop data in static collections guarded by sBgLock, loads it from the
 * favorites content provider on a single loader thread, and reports it to the launcher through a
 * weakly held Callbacks. initialize has to come before startLoader, or the loaded items are never
 * bound. loadAndBind reads the apps, rebuilds the model from the database, posts the desktop items
 * to the launcher and, on an empty desktop, places every app with findVacantCell and
 * addItemToDatabase. Updates, deletes and package events are queued to the loader thread as tasks,
 * while addItemToDatabase writes on the caller's thread.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.android.wallpaper.module.PackageListener;
import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads the installed apps and the desktop items from the database, keeps them, and hands them
 * to the launcher. Database writes and package changes run on the loader thread.
 */
public class LauncherModel implements PackageListener {
    static final String TAG = "Launcher.Model";
    /**
     * Preferences file from which checkRemoveSmallGuestureSave removes an item's dock gesture
     * entry.
     */
    static final String PREFS = "com.welrovan.os14.launcher.prefs";

    static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");
    static {
        sWorkerThread.start();
    }
    /**
     * Built after start(), so getLooper returns the running thread's looper; every task posted
     * here runs one at a time in posting order.
     */
    static final Handler sWorker = new Handler(sWorkerThread.getLooper());

    /**
     * Every read and write of sBgDataModel and sAppLibraryFolders in this class happens inside
     * synchronized(sBgLock), including copies handed out to other threads.
     */
    public static final Object sBgLock = new Object();
    public static final BgDataModel sBgDataModel = new BgDataModel();
    /** The icons stored in the database, by item. */
    public static final HashMap<Object, byte[]> sBgDbIconCache = new HashMap<>();
    /** The folders of the app library, by id. */
    public static final HashMap<Long, FolderInfo> sAppLibraryFolders = new HashMap<>();
    /**
     * The launcher's own drawables that have a monochrome form for the colour icon style: the
     * drawable's name to its monochrome drawable's name.
     */
    public static final HashMap<String, String> wallAdapterResourceName = new HashMap<>();
    /** The apps used most, first. */
    public static final ArrayList<ComponentName> sCommonAppsCN = new ArrayList<>();

    private final LauncherAppState mApp;
    final AllAppsList mBgAllAppsList;
    public final IconCache mIconCache;
    private final DeferredHandler mHandler = new DeferredHandler();
    /**
     * Weak so the model does not hold the launcher in memory; null until initialize, and get() may
     * return null later.
     */
    private WeakReference<Callbacks> mCallbacks;

    /** What the launcher shows of the model. */
    public interface Callbacks {
        void bindItems(ArrayList<ItemInfo> items);

        void bindAppsUpdated(ArrayList<AppInfo> apps);

        void bindComponentsRemoved(ArrayList<String> packageNames, ArrayList<AppInfo> apps, boolean packageRemoved);

        void notifyWidgetProvidersChanged();

        void bindSearchablesChanged();
    }

    /**
     * The app list is built on the same IconCache that readItem uses for shortcut icons.
     */
    LauncherModel(LauncherAppState app, IconCache iconCache) {
        mApp = app;
        mIconCache = iconCache;
        mBgAllAppsList = new AllAppsList(iconCache);
    }

    public static LauncherAppState getApp(LauncherModel model) {
        return model.mApp;
    }

    /**
     * Null until initialize has been called.
     */
    public static WeakReference<Callbacks> getCallbacksRef(LauncherModel model) {
        return model.mCallbacks;
    }

    public static DeferredHandler getHandler(LauncherModel model) {
        return model.mHandler;
    }

    /**
     * The model argument is not used; every task goes to the shared loader thread.
     */
    public static void runTask(LauncherModel model, Runnable task) {
        runOnWorkerThread(task);
    }

    /**
     * Runs at once when already on the loader thread, so work started from loader tasks keeps its
     * order instead of waiting behind later posts; from any other thread it is appended to the
     * queue.
     */
    static void runOnWorkerThread(Runnable task) {
        if (Looper.myLooper() == sWorkerThread.getLooper()) {
            task.run();
        } else {
            sWorker.post(task);
        }
    }

    /**
     * A later call replaces the launcher that receives results; earlier launchers stop being bound
     * to.
     */
    public void initialize(Callbacks callbacks) {
        mCallbacks = new WeakReference<>(callbacks);
    }

    /** Loads the apps and the desktop on the loader thread, then binds the desktop. */
    public void startLoader() {
        runOnWorkerThread(this::loadAndBind);
    }

    private void loadAndBind() {
        Context context = mApp.getContext();
        // Rebuilds the app list from nothing: addPackage is called with a null package name to
        // fill data, then added is cleared so this full load is not reported as new installs.
        mBgAllAppsList.data.clear();
        mBgAllAppsList.addPackage(context, null, UserHandleCompat.myUserHandle());
        mBgAllAppsList.added.clear();
        loadWorkspace(context);
        final ArrayList<ItemInfo> items;
        synchronized (sBgLock) {
            // Copied under the lock so the posted bind works on a snapshot that later model
            // changes cannot alter.
            items = new ArrayList<>(sBgDataModel.workspaceItems);
        }
        // With no launcher (gone, or initialize never called) nothing is bound, but the
        // first-start placement below still writes to the database.
        final Callbacks callbacks = mCallbacks == null ? null : mCallbacks.get();
        if (callbacks != null) {
            mHandler.post(() -> callbacks.bindItems(items), 1);
        }
        // Empty when the database holds no readable desktop or hotseat items.
        if (items.isEmpty()) {
            // The first start: every app goes onto the desktop.
            addAndBindAddedApps(context, new ArrayList<>(mBgAllAppsList.data), callbacks, new ArrayList<>(mBgAllAppsList.data));
        }
    }

    /**
     * Clears and refills the model in one locked pass, so readers holding sBgLock never see it
     * half built. Each row goes into itemsIdMap; folders and widgets also go into their own
     * collections, desktop and hotseat items into workspaceItems, and everything else waits for a
     * second pass that files shortcuts into their folders.
     */
    private void loadWorkspace(Context context) {
        ArrayList<ItemInfo> inFolders = new ArrayList<>();
        synchronized (sBgLock) {
            sBgDataModel.clear();
            sAppLibraryFolders.clear();
            // The provider may return a null cursor, in which case the loop ends at once and the
            // model stays empty.
            try (Cursor c = context.getContentResolver().query(Favorites.CONTENT_URI, null, null, null, null)) {
                while (c != null && c.moveToNext()) {
                    ItemInfo item = readItem(c);
                    // Rows of an unknown type or with a bad intent are skipped but stay in the
                    // database.
                    if (item == null) {
                        continue;
                    }
                    sBgDataModel.itemsIdMap.put(item.id, item);
                    if (item instanceof FolderInfo) {
                        // App-library folders never enter folders, workspaceItems or inFolders,
                        // whatever their container.
                        if (item.itemType == Favorites.ITEM_TYPE_APP_LIBRARY_FOLDER) {
                            sAppLibraryFolders.put(item.id, (FolderInfo) item);
                            continue;
                        }
                        sBgDataModel.folders.put(item.id, (FolderInfo) item);
                    } else if (item instanceof LauncherAppWidgetInfo) {
                        sBgDataModel.appWidgets.add((LauncherAppWidgetInfo) item);
                    }
                    // Any other container, including CONTAINER_SHORTCUT_RANK, is treated as the id
                    // of the folder that holds the item.
                    if (item.container == Favorites.CONTAINER_DESKTOP || item.container == Favorites.CONTAINER_HOTSEAT) {
                        sBgDataModel.workspaceItems.add(item);
                    } else {
                        inFolders.add(item);
                    }
                }
            }
            // A second pass after all rows are read, so a folder row that comes after its contents
            // is still found.
            for (ItemInfo item : inFolders) {
                FolderInfo folder = sBgDataModel.folders.get(item.container);
                if (folder == null) {
                    folder = sAppLibraryFolders.get(item.container);
                }
                // Children whose folder is missing, and children that are not shortcuts, stay in
                // itemsIdMap but appear nowhere else.
                if (folder != null && item instanceof ShortcutInfo) {
                    folder.contents.add((ShortcutInfo) item);
                }
            }
        }
    }

    /**
     * Builds an item from the cursor's current row. It returns null for an unknown itemType, or
     * for an app or shortcut whose intent is null or unparsable; a missing column makes
     * getColumnIndexOrThrow throw instead.
     */
    private ItemInfo readItem(Cursor c) {
        int itemType = c.getInt(c.getColumnIndexOrThrow(Favorites.ITEM_TYPE));
        ItemInfo item;
        switch (itemType) {
            case Favorites.ITEM_TYPE_APPLICATION:
            case Favorites.ITEM_TYPE_SHORTCUT:
                ShortcutInfo shortcut = new ShortcutInfo();
                try {
                    shortcut.intent = Intent.parseUri(c.getString(c.getColumnIndexOrThrow(Favorites.INTENT)), 0);
                } catch (URISyntaxException | NullPointerException e) {
                    return null;
                }
                shortcut.componentName = shortcut.intent.getComponent();
                // Intents without an explicit component get no icon here.
                if (shortcut.componentName != null) {
                    shortcut.mIcon = mIconCache.getIcon(shortcut.componentName, shortcut.user);
                }
                item = shortcut;
                break;
            case Favorites.ITEM_TYPE_FOLDER:
            case Favorites.ITEM_TYPE_APP_LIBRARY_FOLDER:
                item = new FolderInfo();
                break;
            case Favorites.ITEM_TYPE_APPWIDGET:
            case Favorites.ITEM_TYPE_CUSTOM_APPWIDGET:
                item = new LauncherAppWidgetInfo(c.getInt(c.getColumnIndexOrThrow(Favorites.APPWIDGET_ID)), itemType);
                break;
            default:
                return null;
        }
        // Set for every kind, so a FolderInfo records whether it is an app-library folder or a
        // normal one.
        item.itemType = itemType;
        item.id = c.getLong(c.getColumnIndexOrThrow(Favorites._ID));
        item.title = c.getString(c.getColumnIndexOrThrow(Favorites.TITLE));
        item.container = c.getLong(c.getColumnIndexOrThrow(Favorites.CONTAINER));
        item.screenId = c.getLong(c.getColumnIndexOrThrow(Favorites.SCREEN));
        item.cellX = c.getInt(c.getColumnIndexOrThrow(Favorites.CELLX));
        item.cellY = c.getInt(c.getColumnIndexOrThrow(Favorites.CELLY));
        item.spanX = c.getInt(c.getColumnIndexOrThrow(Favorites.SPANX));
        item.spanY = c.getInt(c.getColumnIndexOrThrow(Favorites.SPANY));
        // Only the launcher's own widgets get minimum spans here, taken from LauncherKKWidgetHost
        // by their appWidgetId; system widgets get none set.
        if (itemType == Favorites.ITEM_TYPE_CUSTOM_APPWIDGET) {
            android.graphics.Point minSpan = LauncherKKWidgetHost.getKKWidgetMinSpan(((LauncherAppWidgetInfo) item).appWidgetId);
            item.minSpanX = minSpan.x;
            item.minSpanY = minSpan.y;
        }
        return item;
    }

    /**
     * Puts each app that is not on the desktop yet into the first free cell of the desktop, saves
     * it and binds the new items.
     */
    public void addAndBindAddedApps(Context context, ArrayList<AppInfo> added, final Callbacks callbacks, ArrayList<AppInfo> addedInfos) {
        final ArrayList<ItemInfo> newItems = new ArrayList<>();
        // Read once, so every app in this call is placed on the same grid.
        int columns = SettingData.getDesktopGridColumn(context);
        int rows = SettingData.getDesktopGridRow(context);
        for (AppInfo app : added) {
            // Skips null entries and apps that already have a shortcut anywhere in the model,
            // whether on the desktop, in the hotseat, in folders or in the app library.
            if (app == null || !getItemInfoForComponentName(app.componentName).isEmpty()) {
                continue;
            }
            ShortcutInfo shortcut = app.makeShortcut();
            // addItemToDatabase puts each new shortcut into workspaceItems, which the next
            // findVacantCell call reads, so later apps move on to later cells.
            int[] place = findVacantCell(columns, rows);
            // place holds {screen, x, y}; the insert runs on the calling thread, which from
            // loadAndBind is the loader thread.
            addItemToDatabase(context, shortcut, Favorites.CONTAINER_DESKTOP, place[0], place[1], place[2]);
            newItems.add(shortcut);
        }
        // One bind for the whole batch, posted only when something was added.
        if (callbacks != null && !newItems.isEmpty()) {
            mHandler.post(() -> callbacks.bindItems(newItems), 1);
        }
    }

    /** The first free cell on the desktop pages, as {screen, x, y}; past the last page if all are full. */
    static int[] findVacantCell(int columns, int rows) {
        // Marks the cells covered on each desktop page, then scans the pages row by row, left to
        // right. Example: a 4x6 grid, page 0 full and one 1x1 item at (0,0) on page 1, so
        // lastScreen is 1; page 0 has no free cell and page 1 yields {1, 1, 0}.
        HashMap<Long, boolean[][]> taken = new HashMap<>();
        long lastScreen = 0;
        synchronized (sBgLock) {
            for (ItemInfo item : sBgDataModel.workspaceItems) {
                // Hotseat items are skipped because they sit on no page.
                if (item.container != Favorites.CONTAINER_DESKTOP) {
                    continue;
                }
                // lastScreen starts at 0, so an empty desktop yields {0, 0, 0}.
                lastScreen = Math.max(lastScreen, item.screenId);
                boolean[][] cells = taken.get(item.screenId);
                if (cells == null) {
                    taken.put(item.screenId, cells = new boolean[columns][rows]);
                }
                // Spans are clipped to the grid and negative cells ignored, so items lying past
                // the current grid cannot index outside the arrays.
                for (int x = item.cellX; x < item.cellX + item.spanX && x < columns; x++) {
                    for (int y = item.cellY; y < item.cellY + item.spanY && y < rows; y++) {
                        if (x >= 0 && y >= 0) {
                            cells[x][y] = true;
                        }
                    }
                }
            }
        }
        // A page with no items (cells is null) yields its first cell at once. Example: items on
        // pages 0 and 2 only, with page 0 full, give {1, 0, 0}.
        for (long screen = 0; screen <= lastScreen + 1; screen++) {
            boolean[][] cells = taken.get(screen);
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    if (cells == null || !cells[x][y]) {
                        return new int[]{(int) screen, x, y};
                    }
                }
            }
        }
        // Reached only when columns or rows is 0 or less; otherwise page lastScreen + 1 has no
        // items and returns its first cell above.
        return new int[]{(int) lastScreen + 1, 0, 0};
    }

    /** Saves a new item at the given place and adds it to the model. */
    public static void addItemToDatabase(Context context, ItemInfo item, long container, long screenId, int cellX, int cellY) {
        // The placement is set before onAddToDatabase so the written row carries it.
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        // Runs the insert synchronously on the calling thread, unlike the update and delete
        // methods, which queue their work to the loader thread.
        Uri uri = context.getContentResolver().insert(Favorites.CONTENT_URI, values);
        // LauncherProvider returns null when the insert fails, and parseId then throws; the item
        // keeps its new placement but is not added to the model.
        item.id = ContentUris.parseId(uri);
        synchronized (sBgLock) {
            sBgDataModel.itemsIdMap.put(item.id, item);
            if (item instanceof FolderInfo) {
                sBgDataModel.folders.put(item.id, (FolderInfo) item);
            } else if (item instanceof LauncherAppWidgetInfo) {
                sBgDataModel.appWidgets.add((LauncherAppWidgetInfo) item);
            }
            // Items placed in a folder go only into itemsIdMap here, not into any folder's
            // contents.
            if (container == Favorites.CONTAINER_DESKTOP || container == Favorites.CONTAINER_HOTSEAT) {
                sBgDataModel.workspaceItems.add(item);
            }
        }
    }

    /** Saves the item's place, title and kind. */
    public static void updateItemInDatabase(Context context, ItemInfo item) {
        // The values are built on the calling thread, so the write reflects the item at this call
        // even if it changes before the queued task runs.
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(item);
        ArrayList<ContentValues> valuesList = new ArrayList<>();
        valuesList.add(values);
        runOnWorkerThread(new LauncherModelTask(items, valuesList, new Throwable().getStackTrace(), context.getContentResolver()));
    }

    /** Keeps the model's lists in step with an item whose place was written. */
    public static void updateItemArrays(long id, ItemInfo item, StackTraceElement[] stackTrace) {
        // An id mapped to a different object is only logged, not corrected. A desktop or hotseat
        // item is added to workspaceItems once; any other container removes it from there, as when
        // an item moves into a folder.
        synchronized (sBgLock) {
            ItemInfo modelItem = sBgDataModel.itemsIdMap.get(id);
            if (modelItem != null && modelItem != item) {
                Log.e(TAG, "item " + item + " does not match the model's " + modelItem);
            }
            if (item.container == Favorites.CONTAINER_DESKTOP || item.container == Favorites.CONTAINER_HOTSEAT) {
                if (!sBgDataModel.workspaceItems.contains(item)) {
                    sBgDataModel.workspaceItems.add(item);
                }
            } else {
                sBgDataModel.workspaceItems.remove(item);
            }
        }
    }

    public static void deleteItemFromDatabase(Context context, ItemInfo item) {
        LauncherAppState app = LauncherAppState.INSTANCE.getNoCreate();
        // The model is null when no LauncherAppState exists yet, and the task receives it as is.
        runOnWorkerThread(new LauncherModelTask(context.getContentResolver(), Favorites.getContentUri(item.id), context, item,
                app == null ? null : app.getModel()));
    }

    /** Deletes the folder and everything in it. */
    public static void deleteFolderContentsFromDatabase(final Context context, final FolderInfo folder) {
        // Deletes the folder row, then every row whose container is the folder's id, then removes
        // the folder and the items listed in folder.contents from the model.
        runOnWorkerThread(() -> {
            ContentResolver cr = context.getContentResolver();
            cr.delete(Favorites.getContentUri(folder.id), null, null);
            cr.delete(Favorites.CONTENT_URI, Favorites.CONTAINER + "=?", new String[]{String.valueOf(folder.id)});
            synchronized (sBgLock) {
                sBgDataModel.itemsIdMap.remove(folder.id);
                sBgDataModel.folders.remove(folder.id);
                sBgDataModel.workspaceItems.remove(folder);
                for (ShortcutInfo item : folder.contents) {
                    sBgDataModel.itemsIdMap.remove(item.id);
                }
            }
        });
    }

    /** The name of the icon resource chosen for the item, or null. */
    public static String queryMyWidgetIcon(Context context, long id) {
        try (Cursor c = context.getContentResolver().query(Favorites.getContentUri(id), new String[]{Favorites.ICON_RESOURCE}, null, null, null)) {
            // Null when the cursor is null, no row has this id, or the column holds null.
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Every app in the app library's folders. */
    public static ArrayList<ShortcutInfo> getAppLibraryShortcuts(Context context) {
        // A new list, so callers may change it without the lock; the shortcut objects themselves
        // are shared with the model.
        ArrayList<ShortcutInfo> shortcuts = new ArrayList<>();
        synchronized (sBgLock) {
            for (FolderInfo folder : sAppLibraryFolders.values()) {
                shortcuts.addAll(folder.contents);
            }
        }
        return shortcuts;
    }

    /** Forgets the dock gesture saved for the item. */
    public static void checkRemoveSmallGuestureSave(Context context, long id) {
        // The key comes from DockGesturesInfo.prefKey, so it matches the key under which that
        // item's gesture was saved.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(DockGesturesInfo.prefKey(id)).apply();
    }

    /** Forgets the folder's settings. */
    public static void removeFolderKey(Context context, FolderInfo folder) {
        SharedPreferences prefs = context.getSharedPreferences("folder_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            // The underscore keeps folder 1 from matching folder 12's keys: "12_x" does not start
            // with "1_".
            if (key.startsWith(folder.id + "_")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /** Adds the package to, or takes it from, the packages that the dial-pad search finds. */
    public static void addOrRemoveAppFromT9Database(Context context, String packageName, boolean add) {
        SharedPreferences prefs = context.getSharedPreferences("t9_apps", Context.MODE_PRIVATE);
        // Copies the stored set, since a set returned by getStringSet must not be modified in
        // place; adding a package that is already present, or removing one that is absent, leaves
        // the set unchanged.
        Set<String> packages = new HashSet<>(prefs.getStringSet("packages", new HashSet<>()));
        if (add) {
            packages.add(packageName);
        } else {
            packages.remove(packageName);
        }
        prefs.edit().putStringSet("packages", packages).apply();
    }

    /**
     * Scans every item in the model, including folder contents and app-library items, matching
     * shortcuts by their intent's explicit component; component must not be null.
     */
    public static ArrayList<ItemInfo> getItemInfoForComponentName(ComponentName component) {
        ArrayList<ItemInfo> items = new ArrayList<>();
        synchronized (sBgLock) {
            for (ItemInfo item : sBgDataModel.itemsIdMap) {
                if (item instanceof ShortcutInfo && ((ShortcutInfo) item).intent != null
                        && component.equals(((ShortcutInfo) item).intent.getComponent())) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    public static ArrayList<ItemInfo> getItemInfoForPackageName(String packageName) {
        ArrayList<ItemInfo> items = new ArrayList<>();
        synchronized (sBgLock) {
            for (ItemInfo item : sBgDataModel.itemsIdMap) {
                // A null packageName matches nothing.
                if (item instanceof ShortcutInfo && packageName != null && packageName.equals(((ShortcutInfo) item).getPackageName())) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /** Whether the item is an app's own launcher entry, whose title follows the app's. */
    public static boolean isShortcutInfoUpdateable(ItemInfo item) {
        // Only application items whose intent action is MAIN; the intent must not be null.
        return item instanceof ShortcutInfo && item.itemType == Favorites.ITEM_TYPE_APPLICATION
                && Intent.ACTION_MAIN.equals(((ShortcutInfo) item).intent.getAction());
    }

    /** A package event: 1 added, 2 changed, 3 removed. */
    @Override
    public void onPackageEvent(int code, String packageName) {
        // Each event covers one package for the current user. It is queued behind work already
        // posted to the loader thread, or runs at once when called on that thread.
        runOnWorkerThread(new PackageUpdatedTask(this, code, new String[]{packageName}, UserHandleCompat.myUserHandle()));
    }
}
