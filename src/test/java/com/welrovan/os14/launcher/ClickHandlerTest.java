/*
 * Covers the click handler's cases from the screens that install it. The cases are the sidebar
 * editor's current and removed lists, search hot words fetched from a local HTTP store, a keyword
 * chip on the wallpaper store page, the set-default guide shown when another app is home, and the
 * crop screen's reload. Loads that finish later are awaited with waitFor. The row helper lays out
 * a RecyclerView and returns its first child for tapping.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static com.welrovan.os14.launcher.ThemePagesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.example.search.SearchActivity;
import com.sun.net.httpserver.HttpServer;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.tortadex.views.AutoLineBreakLayout;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ClickHandler's cases, reached from the screens that set it. */
@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {

    /**
     * Laying the list out is what creates its children. On an empty list getChildAt(0) returns
     * null.
     */
    private static View row(ViewGroup layout, int index) {
        RecyclerView list = (RecyclerView) layout.getChildAt(index);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void sidebarRowTappedMovesToRemovedAndRemovedRowsStay() throws Exception {
        Launcher launcher = startLauncher();
        launcher.mWorkspace.getChildAt(0).performLongClick();
        launcher.findViewById(R.id.sidebar_edit_button).performClick();
        SidebarEditActivity editor = Robolectric.buildActivity(SidebarEditActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        // Tapping the first row of the current list, at index 1, moves "wallpapers and style" to
        // the removed list and leaves the themes entry first.
        row(root, 1).performClick();
        assertEquals(launcher.getString(R.string.sidebar_themes), editor.currentItems.get(0));
        assertEquals(Arrays.asList(launcher.getString(R.string.wallpapers_and_style)), editor.removedItems);
        // Tapping the first removed row, in the list at index 3, leaves the current list at seven
        // entries.
        row(root, 3).performClick();
        assertEquals(7, editor.currentItems.size());
    }

    @Test
    public void hotWordsComeFromTheStoreAndOpenTheirLinkOverHttp() throws Exception {
        // With no store address saved, no hot words are loaded.
        assertEquals(0, Robolectric.buildActivity(SearchActivity.class).setup().get().hotWords.size());
        HttpServer store = ThemePagesTest.store("", "/hotwords.txt", "Weather\n//www.openstreetmap.org\n".getBytes());
        try {
            app().getSharedPreferences(SettingData.PREFS, 0).edit()
                    .putString("pref_store_address", "http://127.0.0.1:" + store.getAddress().getPort()).commit();
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            // The hot words arrive asynchronously, so waitFor polls until the one word is present.
            waitFor(() -> search.hotWords.size() == 1);
            ViewGroup layout = (ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
            row(layout, 3).performClick();
            // The served link has no scheme. The click opens it with "http:" in front.
            assertEquals("http://www.openstreetmap.org", shadowOf(search).getNextStartedActivity().getDataString());
        } finally {
            store.stop(0);
        }
    }

    @Test
    public void storeKeywordSearchesTheWallpapers() {
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                new Intent().putExtra("tab", "WALLPAPER")).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) store.findViewById(com.welrovan.theme.store.R.id.store_content)).getChildAt(0);
        ((AutoLineBreakLayout) page.getChildAt(0)).getChildAt(1).performClick();
        Intent started = shadowOf(store).getNextStartedActivity();
        assertEquals("Dusk", started.getStringExtra("key_word"));
        Robolectric.buildActivity(com.tortadex.search.SearchActivity.class, started).setup();
        // The search activity stores its query in a static items list, which is read after setup.
        assertEquals(Arrays.asList("Dusk"), com.tortadex.search.SearchActivity.items);
    }

    @Test
    public void launcherThatIsNotTheHomeAppShowsTheGuide() throws Exception {
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "other.home";
        other.activityInfo.name = "other.home.Home";
        // Resolving the home intent to another package makes the launcher add the guide as the
        // drag layer's last child.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), other);
        Launcher launcher = startLauncher();
        ViewGroup dragLayer = launcher.getDragLayer();
        GuideSetDefaultView guide = (GuideSetDefaultView) dragLayer.getChildAt(dragLayer.getChildCount() - 1);
        // One second of main-looper time lets the guide's delayed work run before its background
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(guide.guideView.getBackground());
        guide.guideView.performClick();
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        // Tapping the guide opens home settings and removes the guide from the drag layer.
        assertNull(guide.getParent());
    }

    @Test
    public void cropReloadLoadsTheImageAgain() throws Exception {
        File image = new File(app().getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 40x20 PNG in the cache gives the crop screen a file URI that it can decode.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperCropActivity crop = Robolectric.buildActivity(WallpaperCropActivity.class,
                new Intent().setData(Uri.fromFile(image))).setup().get();
        // The set button turns on only after the image loads, which happens off the main thread.
        waitFor(() -> crop.setButton.isEnabled());
        crop.reloadButton.performClick();
        // Reload hides itself and disables set until the second load completes. Both come back
        // afterwards.
        assertEquals(View.GONE, crop.reloadButton.getVisibility());
        assertEquals(false, crop.setButton.isEnabled());
        waitFor(() -> crop.setButton.isEnabled() && crop.reloadButton.getVisibility() == View.VISIBLE);
    }
}
