/*
 * Tests user paths through screens that the launcher's shared callbacks open. Search results go to
 * the desktop or jump to their page, and hidden apps come back. The tests also cover the control
 * center's light settings, the prime purchase dialog, widget padding after binding, a clock
 * widget, the wallpaper page and the weather screen. Views are reached by their child positions in
 * each activity's content view, so a layout change in any of those screens moves the indices these
 * tests read. The helper that restarts the launcher resets the app state and holds back the
 * loader, to get the order of a fresh process.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;
import com.tortadex.edit.EditActivity;
import com.tortadex.rgbLight.BreathLightSettingActivity;
import com.tortadex.rgbLight.RGBLightSettingActivity;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.os14.ad.billing.UpgradePrimeDialogActivity;
import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Roles of the shared callbacks whose targets the program now creates, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class LauncherRolesTest {

    /**
     * Casts the parent to ViewGroup, so a parent that is not a ViewGroup throws
     * ClassCastException.
     */
    private static View child(Object parent, int index) {
        return ((ViewGroup) parent).getChildAt(index);
    }

    /** Types the query into the search page and picks the action from the first result's shortcut menu. */
    private static void searchAndPick(SearchActivity search, String query, int action) {
        LinearLayout layout = (LinearLayout) child(search.findViewById(android.R.id.content), 0);
        ((EditText) layout.getChildAt(4)).setText(query);
        // The results list creates view holders only during layout, so it is measured and laid out
        // before position 0 is looked up; otherwise findViewHolderForAdapterPosition would return
        // null.
        RecyclerView results = (RecyclerView) layout.getChildAt(5);
        results.measure(0, 0);
        results.layout(0, 0, 500, 500);
        results.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's click listener is called directly with the item whose id is the requested
        // action, and idle then runs what that action posts.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(action));
        idle();
    }

    @Test
    public void searchResultIsSentToTheDesktopAndShownWhereItIs() throws Exception {
        ComponentName mail = installApp("com.example.mail", "Mail");
        ComponentName maps = installApp("com.example.maps", "Maps");
        ComponentName camera = installApp("com.example.camera", "Camera");
        insert(Favorites.ITEM_TYPE_APPLICATION, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 1, 1, "Mail", mail, -1);
        // Maps is inserted with 1 as its third argument, and picking action 103 on the Maps result
        // must turn the workspace to page 1.
        insert(Favorites.ITEM_TYPE_APPLICATION, Favorites.CONTAINER_DESKTOP, 1, 0, 0, 1, 1, "Maps", maps, -1);
        Launcher launcher = startLauncher();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        searchAndPick(search, "came", 100);
        // Only Camera had no desktop item before, so exactly one item must now exist for it, and
        // it must have a view on the workspace.
        assertEquals(1, LauncherModel.getItemInfoForComponentName(camera).size());
        assertTrue(launcher.mWorkspace.getViewForTag(LauncherModel.getItemInfoForComponentName(camera).get(0)) != null);
        assertEquals(app().getString(R.string.sent_to_desktop), ShadowToast.getTextOfLatestToast());

        searchAndPick(search, "maps", 103);
        assertTrue(search.isFinishing());
        assertEquals(1, launcher.mWorkspace.getNextPage());
    }

    @Test
    public void aHiddenAppNoLongerChosenComesBackToTheDesktop() throws Exception {
        ComponentName mail = installApp("com.example.mail", "Mail");
        insert(Favorites.ITEM_TYPE_APPLICATION, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 1, 1, "Mail", mail, -1);
        Launcher launcher = startLauncher();
        // Picking 114 on Mail's view removes every desktop item for Mail.
        pick(launcher.mWorkspace.getViewForTag(LauncherModel.getItemInfoForComponentName(mail).get(0)), 114);
        assertTrue(LauncherModel.getItemInfoForComponentName(mail).isEmpty());
        DesktopPrefActivity prefs = Robolectric.buildActivity(DesktopPrefActivity.class).setup().get();
        ListView list = prefs.findViewById(android.R.id.list);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Row 1 of the desktop preferences starts the app selector for a result, and the intent it
        // used builds the selector.
        Intent open = shadowOf(prefs).getNextStartedActivityForResult().intent;
        SelectAppsActivity select = Robolectric.buildActivity(SelectAppsActivity.class, open).setup().get();
        assertEquals("Hidden apps (1/1)", select.titleTextView.getText().toString());
        ListView apps = (ListView) child(child(select.findViewById(android.R.id.content), 0), 1);
        apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, 0);
        assertEquals("Hidden apps (0/1)", select.titleTextView.getText().toString());
        child(child(select.findViewById(android.R.id.content), 0), 2).performClick();
        assertTrue(select.isFinishing());
        // The result comes back as RESULT_CANCELED with no data, yet Mail leaves the hidden list
        // and returns to the desktop. The choice therefore travels through the stored setting and
        // not through the result.
        shadowOf(prefs).receiveResult(open, android.app.Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(com.welrovan.os14.launcher.setting.data.SettingData.getHideAppsJson(app()).contains(mail.flattenToString()));
        assertEquals(1, LauncherModel.getItemInfoForComponentName(mail).size());
    }

    @Test
    public void controlCenterOpensTheLightsWhoseSwatchesPickTheirColours() {
        PreferenceActivity settings = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        ViewGroup buttons = (ViewGroup) child(((ListView) settings.findViewById(android.R.id.list)).getAdapter().getView(0, null, null), 2);
        // The last two buttons in the first settings row open the RGB light and breath light
        // screens, in that order.
        buttons.getChildAt(buttons.getChildCount() - 2).performClick();
        RGBLightSettingActivity rgb = Robolectric.buildActivity(RGBLightSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ViewGroup rgbSwatches = (ViewGroup) child(child(rgb.findViewById(android.R.id.content), 0), 1);
        rgbSwatches.getChildAt(0).performClick();
        // Choosing dialog item 5 for the first swatch must set the colour at indices 0 and 3, and
        // the swatch's drawable must show it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals(0xff0000ff, rgb.colors[0]);
        assertEquals(0xff0000ff, rgb.colors[3]);
        assertEquals(0xff0000ff, ((ColorDrawable) ((ImageView) rgbSwatches.getChildAt(0)).getDrawable()).getColor());

        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        BreathLightSettingActivity breath = Robolectric.buildActivity(BreathLightSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ViewGroup layout = (ViewGroup) child(breath.findViewById(android.R.id.content), 0);
        ListView effects = (ListView) layout.getChildAt(2);
        effects.performItemClick(effects.getAdapter().getView(1, null, effects), 1, 1);
        ((ViewGroup) layout.getChildAt(1)).getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0xffff0000, breath.previewView.getEffect().colors[0]);
        // Breath light colours are stored as a comma-separated hex list, with the first entry set
        // by the swatch.
        assertTrue(app().getSharedPreferences("breath_light", 0).getString("colors", "").startsWith("ffff0000,"));
    }

    @Test
    public void primePurchaseIsToldItFailedAndOnlyAPaidUpdateIsKept() {
        UpgradePrimeDialogActivity prime = Robolectric.buildActivity(UpgradePrimeDialogActivity.class).setup().get();
        ((ViewGroup) prime.noShowCheckBox.getParent()).getChildAt(1).performClick();
        idle();
        assertEquals("Purchase failed: BILLING_UNAVAILABLE", ShadowToast.getTextOfLatestToast());
        assertFalse(prime.billingHelper.purchased);
        assertTrue(prime.billingHelper.billingManager.purchases.isEmpty());
        com.android.billingclient.api.i paid = new com.android.billingclient.api.i();
        prime.billingHelper.billingClient.listener.e(paid, Collections.singletonList("os14_prime_all"));
        assertEquals(Collections.singletonList("os14_prime_all"), prime.billingHelper.billingManager.purchases);
    }

    @Test
    public void appWidgetLosesItsTopPaddingOnceItIsPlaced() throws Exception {
        long id = insert(Favorites.ITEM_TYPE_APPWIDGET, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 2, 2, "", null, 77);
        // The loader waits until the launcher is up, so the widget is bound in a step of its own.
        CountDownLatch up = new CountDownLatch(1);
        LauncherModel.sWorker.post(() -> {
            try {
                up.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        Launcher launcher = startLauncherWhile(up);
        // Main looper tasks run one at a time until the widget's view exists. The loop never ends
        // if the widget is never bound.
        while (viewOf(launcher, id) == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        viewOf(launcher, id).setPadding(8, 8, 8, 8);
        idle();
        // After idle, the top padding of 8 is cleared to 0 and the left padding of 8 stays.
        assertEquals(0, viewOf(launcher, id).getPaddingTop());
        assertEquals(8, viewOf(launcher, id).getPaddingLeft());
    }

    /** Starts a new process's launcher, then lets the loader go and waits for it to finish. */
    private static Launcher startLauncherWhile(CountDownLatch loader) throws Exception {
        // Clearing the app state singleton through reflection makes the launcher start as it would
        // in a new process.
        java.lang.reflect.Field value = LauncherAppState.Instance.class.getDeclaredField("mValue");
        value.setAccessible(true);
        value.set(LauncherAppState.INSTANCE, null);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The loader is released only after the launcher is set up, and then the worker looper is
        // idled so the load finishes before the launcher is returned.
        loader.countDown();
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        return launcher;
    }

    @Test
    public void clockWidgetTicksTheTime() throws Exception {
        insert(Favorites.ITEM_TYPE_CUSTOM_APPWIDGET, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 2, 2, "", null, 8015);
        Launcher launcher = startLauncher();
        // Two seconds of main looper time let the clock post its updates before its first text
        // view is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TextView time = (TextView) child(child(viewOf(launcher, LauncherModel.sBgDataModel.appWidgets.get(0).id), 0), 0);
        assertFalse(time.getText().toString().isEmpty());
    }

    @Test
    public void wallpaperPageOpensTheEditorAndTheWeatherScreenAsksForTheLocation() {
        Intent open = new Intent(app(), WallpaperSetActivity.class)
                .putExtra("wallpaper_data", new com.welrovan.theme.store.WallpaperInfo("Dunes", android.R.drawable.star_on));
        WallpaperSetActivity page = Robolectric.buildActivity(WallpaperSetActivity.class, open).setup().get();
        ViewGroup layout = (ViewGroup) child(page.findViewById(android.R.id.content), 0);
        ((Button) layout.getChildAt(layout.getChildCount() - 2)).performClick();
        assertEquals(EditActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        WidgetWeatherActivity weather = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        idle();
        // Once idle has run, the weather screen must have asked for coarse location as the first
        // permission of its latest request.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(weather).getLastRequestedPermission().requestedPermissions[0]);
    }
}
