package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import themeutil.WallpaperRepository;

/** The store's theme and wallpaper pages. */
@RunWith(RobolectricTestRunner.class)
public class ThemePagesTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void themesApplyAndUninstall() {
        File downloaded = new File(MineThemeTabView.themesDir(app()), "aurora");
        downloaded.mkdirs();
        NewThemeTabActivity page = Robolectric.buildActivity(NewThemeTabActivity.class).setup().get();
        MineThemeTabView themes = page.themeView;
        ListView list = (ListView) themes.getChildAt(0);
        assertEquals(2, themes.themes.size());
        list.performItemClick(null, 1, 1);
        idle();
        assertEquals("com.welrovan.theme.aurora", SettingData.getThemePackageName(app()));
        assertTrue(themes.themes.get(1).applied);

        ComponentName theme = installApp("com.example.ocean", "Ocean");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(theme, new IntentFilter(MineThemeTabView.THEME_ACTION));
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.ocean")));
        idle();
        assertEquals("com.example.ocean", themes.themes.get(1).packageName);

        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        idle();
        assertFalse(downloaded.exists());
        assertEquals("native", SettingData.getThemePackageName(app()));
        assertEquals(2, themes.themes.size());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        idle();
        assertEquals(Intent.ACTION_DELETE, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void wallpaperPageReloadsAndDownloads() throws Exception {
        File dir = WallpaperRepository.dir();
        dir.mkdirs();
        new FileOutputStream(new File(dir, "sea.png")).close();
        WallpaperTabActivity page = Robolectric.buildActivity(WallpaperTabActivity.class).setup().get();
        waitFor(() -> page.categoryView.loadingView.getVisibility() == View.GONE
                && page.latestView.loadingView.getVisibility() == View.GONE);
        assertEquals(2, page.mineView.sections.size());
        page.sendBroadcast(new Intent("com.welrovan.theme_WALLPAPER_ONLINE_ACTION").setPackage(page.getPackageName()));
        idle();
        waitFor(() -> page.latestView.loadingView.getVisibility() == View.GONE);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hill.png", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[]{1, 2, 3, 4});
            exchange.close();
        });
        server.start();
        WallpaperPreviewItemView item = new WallpaperPreviewItemView(page, null);
        ((ViewGroup) page.findViewById(android.R.id.content)).addView(item);
        try {
            item.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/hill.png");
            item.getBinding().downloadButton.performClick();
            waitFor(() -> page.mineView.wallpapers.size() == 2);
        } finally {
            server.stop(0);
        }
        assertEquals(100, item.getBinding().progressBar.getProgress());
        assertEquals("100%", item.getBinding().downloadButton.getText().toString());
    }
}
