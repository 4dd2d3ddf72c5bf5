/*
 * Exercises the theme store's pages against a local HttpServer that store builds. Its "/list.txt"
 * catalogue lists addresses, and it serves one body at a chosen path. Tests set the store address
 * in the settings preferences, or through the settings dialog in one case, before or after
 * building a page. They then poll with waitFor, which sleeps and idles the main looper and asserts
 * at the end, until the page's background loading shows its results. Downloaded themes are folders
 * under themesDir, and downloaded wallpapers are files in WallpaperRepository's directory. Every
 * test that starts a server stops it in a finally block, so a failed assertion does not leave the
 * port bound.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.preference.EditTextPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import loader.ListHost;

import themeutil.WallpaperRepository;

/** The store's theme and wallpaper pages. */
@RunWith(RobolectricTestRunner.class)
public class ThemePagesTest {

    /**
     * Up to 200 rounds of a 20 ms sleep followed by idling the main looper, about four seconds in
     * all. Unlike a plain loop it asserts at the end, so a timeout fails right here.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // The condition is checked once more after the loop, so one that turns true on the last
        // idle still passes.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void themesApplyAndUninstall() {
        // A folder under the themes directory counts as a downloaded theme; with it the list
        // starts with two entries.
        File downloaded = new File(MineThemeTabView.themesDir(app()), "aurora");
        downloaded.mkdirs();
        NewThemeTabActivity page = Robolectric.buildActivity(NewThemeTabActivity.class).setup().get();
        MineThemeTabView themes = page.themeView;
        ListView list = (ListView) themes.getChildAt(0);
        assertEquals(2, themes.themes.size());
        // Position 1 is the downloaded folder, and applying it stores a package name built from
        // the folder's name, then marks that entry applied.
        list.performItemClick(null, 1, 1);
        idle();
        assertEquals("com.welrovan.theme.aurora", SettingData.getThemePackageName(app()));
        assertTrue(themes.themes.get(1).applied);

        ComponentName theme = installApp("com.example.ocean", "Ocean");
        // The THEME_ACTION filter makes the installed package's activity match the page's theme
        // query.
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(theme, new IntentFilter(MineThemeTabView.THEME_ACTION));
        // The package-added broadcast makes the list read its themes again, so the installed
        // package now takes position 1.
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.ocean")));
        idle();
        assertEquals("com.example.ocean", themes.themes.get(1).packageName);

        // Long-pressing position 2, now the downloaded folder, deletes the folder. Because it was
        // the applied theme, the stored theme goes back to "native", and the list falls from three
        // entries to two.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        idle();
        assertFalse(downloaded.exists());
        assertEquals("native", SettingData.getThemePackageName(app()));
        assertEquals(2, themes.themes.size());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        idle();
        // Long-pressing an installed package instead starts an ACTION_DELETE activity rather than
        // deleting files itself.
        assertEquals(Intent.ACTION_DELETE, shadowOf(page).getNextStartedActivity().getAction());
    }

    /** The store on this machine: its catalogue "list.txt" names the one file it serves at path, after the lines before. */
    static HttpServer store(String before, String path, byte[] body) throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the catalogue's
        // address; a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] list = (before + "http://127.0.0.1:" + server.getAddress().getPort() + path + "\n").getBytes();
        for (String name : new String[]{"/list.txt", path}) {
            // bytes is chosen once per loop pass, so each context's handler keeps and sends its
            // own body.
            byte[] bytes = name.equals(path) ? body : list;
            server.createContext(name, exchange -> {
                // The length is sent up front, so the handler writes exactly that many bytes
                // before closing the exchange.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
        }
        server.start();
        return server;
    }

    /**
     * Measures the list at exactly 1000 by 4000 and lays it out so that view holders exist. A row
     * beyond that height has no holder, and the lookup then returns null.
     */
    private static View laidOut(ListHost host, int position) {
        host.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        host.recyclerView.layout(0, 0, 1000, 4000);
        return host.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void wallpaperTabsShowOnePageEach() {
        WallpaperTabActivity page = Robolectric.buildActivity(WallpaperTabActivity.class).setup().get();
        // The tab strip is the first child of the category view's parent; each tab shows its own
        // page and hides the other.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.categoryView.getParent()).getChildAt(0);
        tabs.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, page.mineView.getVisibility());
        assertEquals(View.GONE, page.categoryView.getVisibility());
        tabs.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, page.categoryView.getVisibility());
        assertEquals(View.GONE, page.mineView.getVisibility());
    }

    @Test
    public void storeAddressSetListsOnlineWallpapersWhoseDownloadShowsProgress() throws Exception {
        File dir = WallpaperRepository.dir();
        dir.mkdirs();
        // An empty file in the repository directory counts as one downloaded wallpaper.
        new FileOutputStream(new File(dir, "sea.png")).close();
        WallpaperTabActivity page = Robolectric.buildActivity(WallpaperTabActivity.class).setup().get();
        // Both online lists must finish their first load before the store address changes.
        waitFor(() -> page.categoryView.loadingView.getVisibility() == View.GONE
                && page.latestView.loadingView.getVisibility() == View.GONE);
        assertEquals(2, page.mineView.sections.size());

        HttpServer server = store("", "/hill.png", new byte[]{1, 2, 3, 4});
        try {
            LauncherSetting settings = Robolectric.buildActivity(LauncherSetting.class).setup().get();
            EditTextPreference address = (EditTextPreference) settings.findPreference("pref_store_address");
            // Preference rows follow the list's headers, so the header count plus the preference's
            // order gives its row; clicking that row opens its dialog.
            settings.getListView().performItemClick(null, settings.getListView().getHeaderViewsCount() + address.getOrder(), 0);
            address.getEditText().setText("http://127.0.0.1:" + server.getAddress().getPort());
            ((AlertDialog) address.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            String hill = "http://127.0.0.1:" + server.getAddress().getPort() + "/hill.png";
            // Setting the address makes the latest list load the catalogue, whose only address is
            // the hill image.
            waitFor(() -> page.latestView.items.contains(hill));
            WallpaperPreviewItemView item = (WallpaperPreviewItemView) laidOut(page.latestView, page.latestView.items.indexOf(hill));
            item.getBinding().downloadButton.performClick();
            // A finished download adds a second wallpaper to the mine page, after which the bar
            // reads 100 and the button reads "100%".
            waitFor(() -> page.mineView.wallpapers.size() == 2);
            assertEquals(100, item.getBinding().progressBar.getProgress());
            assertEquals("100%", item.getBinding().downloadButton.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void catalogueListsOnlyItsAddressesAndAnAddressThatIsNoHttpOneEndsTheLoading() throws Exception {
        // The catalogue holds an empty line, a line that is no address and then the served
        // address, so only one line should become an item.
        HttpServer server = store("\nnot an address\n", "/hill.png", new byte[]{1});
        try {
            app().getSharedPreferences(SettingData.PREFS, 0).edit()
                    .putString("pref_store_address", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
            WallpaperTabActivity page = Robolectric.buildActivity(WallpaperTabActivity.class).setup().get();
            waitFor(() -> page.latestView.items.stream().anyMatch(String.class::isInstance));
            // Items of other kinds are filtered out, and exactly one String item must be listed.
            assertEquals(1, page.latestView.items.stream().filter(String.class::isInstance).count());
        } finally {
            server.stop(0);
        }
        // An address that is not http must still end the loading instead of leaving the loading
        // view shown.
        app().getSharedPreferences(SettingData.PREFS, 0).edit().putString("pref_store_address", "ftp://no such host").commit();
        WallpaperTabActivity page = Robolectric.buildActivity(WallpaperTabActivity.class).setup().get();
        waitFor(() -> page.latestView.loadingView.getVisibility() == View.GONE);
    }

    @Test
    public void aDownloadedWallpaperOpensItsPage() throws Exception {
        File sea = new File(WallpaperRepository.dir(), "sea.png");
        sea.getParentFile().mkdirs();
        new FileOutputStream(sea).close();
        WallpaperTabActivity page = Robolectric.buildActivity(WallpaperTabActivity.class).setup().get();
        ((ListView) page.mineView.getChildAt(0)).performItemClick(null, 1, 1);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Uri.fromFile(sea), opened.getData());

        MineTabActivity mine = Robolectric.buildActivity(MineTabActivity.class).setup().get();
        // Raw numbers as measure specs carry the UNSPECIFIED mode; the layout then gives the
        // recycler a 1000 by 1000 area so its first holder exists.
        mine.wallpaperRecycler.measure(1000, 1000);
        mine.wallpaperRecycler.layout(0, 0, 1000, 1000);
        mine.wallpaperRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Uri.fromFile(sea), shadowOf(mine).getNextStartedActivity().getData());
    }

    @Test
    public void themeSearchFindsTheDownloadedAndCatalogueThemesAndOpensOne() throws Exception {
        // One downloaded theme folder plus one catalogue theme, meadow, are the two things the
        // search can find.
        new File(MineThemeTabView.themesDir(app()), "aurora").mkdirs();
        HttpServer server = store("", "/meadow.zip", new byte[]{1});
        try {
            app().getSharedPreferences(SettingData.PREFS, 0).edit()
                    .putString("pref_store_address", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
            ThemeSearchMainActivity search = Robolectric.buildActivity(ThemeSearchMainActivity.class).setup().get();
            // The query "a" matches both aurora and meadow, so the results reach two.
            search.getSearchBinding().searchInput.setText("a");
            ListView results = (ListView) search.getSearchBinding().searchResults;
            waitFor(() -> results.getAdapter().getCount() == 2);
            results.performItemClick(null, 1, 1);
            // Position 1 is the catalogue theme, and the page it opens gets the name without
            // ".zip" as its "name" extra.
            assertEquals("meadow", shadowOf(search).getNextStartedActivity().getStringExtra("name"));
        } finally {
            server.stop(0);
        }
    }

    /** The online themes of the theme page, with the store address set to store. */
    private static ListHost onlineThemes(HttpServer store) {
        app().getSharedPreferences(SettingData.PREFS, 0).edit()
                .putString("pref_store_address", "http://127.0.0.1:" + store.getAddress().getPort()).commit();
        NewThemeTabActivity page = Robolectric.buildActivity(NewThemeTabActivity.class).setup().get();
        // The online list is the second child of the theme view's grandparent.
        return (ListHost) ((ViewGroup) page.themeView.getParent().getParent()).getChildAt(1);
    }

    /**
     * Base64 text written as the content of the zip's preview.png entry.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    @Test
    public void onlineThemeShowsItsZipPreviewAndATapDownloadsIt() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // The zip holds only a preview.png entry, which is what the online row shows as its
            // image.
            out.putNextEntry(new ZipEntry("preview.png"));
            out.write(Base64.getDecoder().decode(PNG));
        }
        HttpServer server = store("", "/aurora.zip", zip.toByteArray());
        try {
            ListHost online = onlineThemes(server);
            NewThemeTabActivity page = (NewThemeTabActivity) online.getContext();
            waitFor(() -> online.items.size() == 1);
            ImageView preview = (ImageView) laidOut(online, 0);
            waitFor(() -> preview.getDrawable() != null);
            // After the context is removed and the HTTP client's cache is emptied, neither the
            // reloaded preview nor the download on tap can come from the server or that cache.
            server.removeContext("/aurora.zip");
            com.lib.request.Request.client(page).cache().evictAll();
            // The drawable is cleared so that the next wait can only pass on a newly set image.
            preview.setImageDrawable(null);
            online.reload();
            waitFor(() -> online.loadingView.getVisibility() == View.GONE);
            ImageView again = (ImageView) laidOut(online, 0);
            waitFor(() -> again.getDrawable() != null);
            again.performClick();
            // Tapping the preview downloads and installs the theme as the second entry, its
            // package name built from the zip's name.
            waitFor(() -> page.themeView.themes.size() == 2);
            assertEquals("com.welrovan.theme.aurora", page.themeView.themes.get(1).packageName);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void onlineThemesComeTenAtATimeWhileTheLoadingRowShows() throws Exception {
        StringBuilder before = new StringBuilder();
        // Ten addresses on port 9 come before the served "/last.zip", eleven catalogue lines in
        // all.
        for (int i = 0; i < 10; i++) {
            before.append("http://127.0.0.1:9/theme").append(i).append(".zip\n");
        }
        HttpServer server = store(before.toString(), "/last.zip", new byte[]{1});
        try {
            NewThemeTabActivity page = Robolectric.buildActivity(NewThemeTabActivity.class).setup().get();
            ListHost online = (ListHost) ((ViewGroup) page.themeView.getParent().getParent()).getChildAt(1);
            // Rows are laid out only below, as a screen that shows no more than the first page.
            online.recyclerView.setVisibility(View.GONE);
            app().getSharedPreferences(SettingData.PREFS, 0).edit()
                    .putString("pref_store_address", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
            online.reload();
            // The first page holds ten items.
            waitFor(() -> online.items.size() == 10);
            // Position 10 is the loading row, a ProgressBar, shown while more items remain.
            assertTrue(laidOut(online, 10) instanceof ProgressBar);
            // Once the loading row has been laid out, the eleventh item arrives.
            waitFor(() -> online.items.size() == 11);
            laidOut(online, 11);
            // With all eleven items loaded, the adapter count equals the item count, so the
            // loading row is gone.
            waitFor(() -> online.recyclerView.getAdapter().getItemCount() == 11);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aStoreWithoutCatalogueLeavesTheOnlineListEmpty() throws Exception {
        // A server with no contexts answers every request, "/list.txt" included, with a 404.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            ListHost online = onlineThemes(server);
            waitFor(() -> online.loadingView.getVisibility() == View.GONE);
            // Without a catalogue the loading still ends and the online list stays empty.
            assertTrue(online.items.isEmpty());
        } finally {
            server.stop(0);
        }
    }
}
