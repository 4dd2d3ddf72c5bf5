/*
 * Drives the theme store through Robolectric, from the launcher's overview panel into the store's
 * tabs, and checks how installed apps show up in them. The openStore helper opens the store the
 * way a user would: a long press on the first workspace page, then the themes button. Robolectric
 * records started activities but does not launch them, so each test rebuilds the store from the
 * captured intent. Any fake package or service a test adds must be registered before the store is
 * built.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.parallax.compat.views.BottomTabView;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The theme store, from the launcher's overview panel to its tabs. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {

    /**
     * Returns a store that is fully set up and showing the THEME tab. It fails early if the
     * overview panel does not appear after the long press.
     */
    private KKStoreTabHostActivity openStore() throws Exception {
        Launcher launcher = startLauncher();
        launcher.mWorkspace.getChildAt(0).performLongClick();
        View panel = launcher.findViewById(R.id.overview_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        launcher.findViewById(R.id.overview_themes).performClick();
        // Takes the intent queued by the themes button; reading it removes it from the queue, so
        // the next read sees only later starts.
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals("THEME", store.getStringExtra("tab"));
        // setup() runs create, start and resume, so the store's views are ready to query when this
        // returns.
        return Robolectric.buildActivity(KKStoreTabHostActivity.class, store).setup().get();
    }

    @Test
    public void iconPackIsFoundAndApplied() throws Exception {
        ComponentName pack = installApp("com.example.pack", "Pack");
        // Registers an activity for this themes action, which is how this test makes the app count
        // as an icon pack; it must happen before openStore so the store's scan can find it.
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter("org.adw.launcher.THEMES"));
        KKStoreTabHostActivity store = openStore();
        GridView grid = store.findViewById(R.id.icon_pack_grid);
        assertEquals(1, grid.getAdapter().getCount());
        // Builds the first cell on its own and clicks it, because the grid is never laid out here
        // and so has no child views.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first entry of the dialog's list; the idle and the 200 ms clock advance let
        // any queued or delayed work finish before the saved package is read.
        dialog.getListView().performItemClick(null, 0, 0);
        idle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals("com.example.pack", SettingData.getThemePackageName(app()));
    }

    @Test
    public void noIconPackShowsTheEmptyState() throws Exception {
        KKStoreTabHostActivity store = openStore();
        // isShown is true only when the view and all its ancestors are visible, so this also
        // proves the empty state is on screen.
        assertTrue(store.findViewById(R.id.icon_pack_empty).isShown());
    }

    @Test
    public void liveWallpaperTabListsTheInstalledOnes() throws Exception {
        ComponentName live = new ComponentName("com.example.live", "com.example.live.Waves");
        // The fake service plus a WallpaperService filter is what lets the live wallpaper tab list
        // it as an installed live wallpaper.
        shadowOf(app().getPackageManager()).addServiceIfNotPresent(live);
        shadowOf(app().getPackageManager()).addIntentFilterForService(live, new IntentFilter(WallpaperService.SERVICE_INTERFACE));
        // Starts the store on the LIVE_WALLPAPER tab and captures the resulting intent, in the
        // same way as openStore.
        KKStoreTabHostActivity.openTab("LIVE_WALLPAPER", app(), false, 0);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        // The list sits at some depth inside the pager, so findList searches for it rather than
        // using a fixed id.
        ListView list = findList(store.findViewById(com.welrovan.theme.store.R.id.view_pager));
        list.performItemClick(null, 0, 0);
        Intent preview = shadowOf(app()).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(live, preview.getParcelableExtra("component"));
    }

    @Test
    public void bottomTabChangeAnimatesTheIcons() throws Exception {
        KKStoreTabHostActivity store = openStore();
        ViewGroup root = (ViewGroup) ((ViewGroup) store.findViewById(android.R.id.content)).getChildAt(0);
        // The tab bar is taken as the last child of the content root, so a change to that layout
        // order would break this lookup.
        BottomTabView tabs = (BottomTabView) root.getChildAt(root.getChildCount() - 1);
        // Lets the clock run 300 ms first, so the animator seen after the click is the one the
        // click started.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        ((View) tabs.iconViews.get(1).getParent()).performClick();
        assertNotNull(tabs.currentAnimator);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertNull(tabs.currentAnimator);
        assertTrue(tabs.iconViews.get(1).isSelected());
        assertFalse(tabs.iconViews.get(0).isSelected());
        // After the animation, the selected icon is scaled to 1.2 and shows its label, while the
        // other icon is back at 1.0 with its label gone.
        assertEquals(1.2f, tabs.iconViews.get(1).getScaleX(), 0.01f);
        assertEquals(1f, tabs.iconViews.get(0).getScaleX(), 0.01f);
        assertEquals(View.VISIBLE, tabs.labelViews.get(1).getVisibility());
        assertEquals(View.GONE, tabs.labelViews.get(0).getVisibility());
    }

    /**
     * Depth-first pre-order search that returns the first ListView met, checking children in index
     * order, or null when the tree has none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
