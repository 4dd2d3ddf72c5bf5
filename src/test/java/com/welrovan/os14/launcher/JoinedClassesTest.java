/*
 * Tests screens that the launcher and its settings open, each reached as a user reaches it and
 * checked by what it shows or stores. The screens are a weather clock that follows the wallpaper
 * colour, live wallpaper and theme pickers, notification toolbar tabs, the sidebar page, and a
 * picture effect screen with its input checks. Most tests build an activity with Robolectric from
 * the intent that the previous screen started, so one step feeds the next.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.AlarmClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.palette.graphics.Palette;
import androidx.viewpager.widget.ViewPager;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.tortadex.PictureEffectSettingActivity;
import com.weather.widget.LiuDigtalClock;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.os14.widget.SamsungWeatherClockView;
import com.welrovan.theme.store.WallpaperSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.photofilter.PhotoItemRenderer;

/** Classes that the dispatchers' cases open, met where the program shows them. */
@RunWith(RobolectricTestRunner.class)
public class JoinedClassesTest {

    @Test
    public void weatherClockTakesTheWallpapersColourAndATapOpensTheAlarms() throws Exception {
        // A one-colour 8 by 8 bitmap becomes the system wallpaper, and the preference asks the
        // clock to take its colour from it.
        Bitmap wallpaper = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(0xFFFF8080);
        WallpaperManager.getInstance(app()).setBitmap(wallpaper, null, true, WallpaperManager.FLAG_SYSTEM);
        app().getSharedPreferences("clock_widget_pref", 0).edit().putBoolean("wallpaper_color", true).commit();
        LiuDigtalClock clock = (LiuDigtalClock) ((SamsungWeatherClockView) sidebarEntries(startLauncher()).getChildAt(5)).getChildAt(0);
        // The expected colour is worked out from the same bitmap with Palette's light vibrant
        // swatch, falling back to white, so the test holds no fixed colour value.
        int colour = Palette.from(wallpaper).generate().getLightVibrantColor(Color.WHITE);
        ThemePagesTest.waitFor(() -> clock.getCurrentTextColor() == colour);
        clock.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(app()).getNextStartedActivity().getAction());
    }

    @Test
    public void liveWallpaperPreviewPlaysAndThePickersThemePreviewPages() {
        // The package manager must know the live wallpaper's service, so a package with that one
        // service is installed before the page is given its component.
        ServiceInfo waves = new ServiceInfo();
        waves.packageName = "com.example.live";
        waves.name = "com.example.live.Waves";
        waves.applicationInfo = new ApplicationInfo();
        waves.applicationInfo.packageName = waves.packageName;
        PackageInfo live = new PackageInfo();
        live.packageName = waves.packageName;
        live.applicationInfo = waves.applicationInfo;
        live.services = new ServiceInfo[]{waves};
        shadowOf(app().getPackageManager()).installPackage(live);
        WallpaperSetActivity page = Robolectric.buildActivity(WallpaperSetActivity.class, new Intent()
                .putExtra("component", new ComponentName(waves.packageName, waves.name))).setup().get();
        // The picture is the first child of the first fragment's view, and it is read after idle
        // so that posted loading has run.
        ImageView picture = (ImageView) ((ViewGroup) page.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0);
        idle();
        assertTrue(picture.getDrawable() != null);
        assertEquals(View.VISIBLE, picture.getVisibility());

        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        // The pager is found as the parent of the theme preview title, and its own parent holds
        // the controls that move it; child 1 must turn it to page 1.
        ViewPager pages = (ViewPager) picker.findViewById(com.android.wallpaper.R.id.theme_preview_title).getParent();
        ViewGroup pager = (ViewGroup) pages.getParent();
        pager.getChildAt(1).performClick();
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void notificationToolbarTabsAreKept() {
        Activity settings = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        ListView list = settings.findViewById(android.R.id.list);
        // Row 9 of the launcher settings starts the tabs screen, and the same intent is used twice
        // so that the second screen shows what the first one saved.
        list.performItemClick(list.getAdapter().getView(9, null, list), 9, 9);
        Intent open = shadowOf(settings).getNextStartedActivity();
        NotificationToolbarMoreActivity tabs = Robolectric.buildActivity(NotificationToolbarMoreActivity.class, open).setup().get();
        ViewGroup boxes = (ViewGroup) ((ViewGroup) tabs.findViewById(android.R.id.content)).getChildAt(0);
        boxes.getChildAt(1).performClick();
        boxes.getChildAt(5).performClick();
        assertTrue(tabs.isFinishing());
        // The saved string holds one flag per tab, with the cleared tab as 0.
        assertEquals("1;0;1;1;1;", SettingData.getNotificationToolbarMore(app()));
        tabs = Robolectric.buildActivity(NotificationToolbarMoreActivity.class, open).setup().get();
        // The reopened screen reads the saved string back, so the box that was clicked starts
        // unchecked.
        assertFalse(((CheckBox) ((ViewGroup) ((ViewGroup) tabs.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).isChecked());
    }

    @Test
    public void sidebarPageShowsItsEntriesOnceArrangedAndThePickerDrawsTheDesktop() throws Exception {
        Launcher launcher = startLauncher();
        SidebarLayoutCustom page = (SidebarLayoutCustom) sidebar(launcher).aboveView.viewBehind.getChildAt(0);
        assertTrue(page.getChildAt(0) == page.progressBar);
        // For the first 500 ms the page shows a progress bar as its first child. After that the
        // field is cleared and the placeholder takes its place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(page.progressBar);
        assertTrue(page.getChildAt(0) == page.placeholder);

        sidebarEntries(launcher).getChildAt(0).performClick();
        ActivityController<CustomizationPickerActivity> picker = Robolectric.buildActivity(CustomizationPickerActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        // The picker shows the desktop as a bitmap in the preview's foreground, and destroying the
        // picker must recycle that bitmap.
        Bitmap desktop = ((BitmapDrawable) ((ImageView) picker.get().findViewById(com.android.wallpaper.R.id.wallpaper_section_preview))
                .getForeground()).getBitmap();
        picker.destroy();
        assertTrue(desktop.isRecycled());
    }

    @Test
    public void theWallpaperWallOpensThePictureEffectThatItDraws() {
        Activity wall = Robolectric.buildActivity(WallpaperWallPreviewActivity.class).setup().get();
        wall.findViewById(com.midelor.wallpaperwall.R.id.wall_effect_button).performClick();
        Activity effect = Robolectric.buildActivity(PictureEffectSettingActivity.class, shadowOf(wall).getNextStartedActivity()).setup().get();
        ListView effects = (ListView) ((ViewGroup) ((ViewGroup) effect.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Row 5 is clicked with no view. A fresh renderer then reads the chosen effect's matrix,
        // so the choice must be stored rather than held by the activity.
        effects.performItemClick(null, 5, 5);
        assertEquals(0.587f, new PhotoItemRenderer(app()).colorMatrix[1], 0f);
    }

    @Test
    public void aKindEnteredAloneKeepsTheKeptStrength() {
        // A strength of 70 is stored beforehand so the test can check that entering only a kind
        // leaves it unchanged.
        app().getSharedPreferences("picture_effect", 0).edit().putInt("value", 70).commit();
        Activity effect = Robolectric.buildActivity(PictureEffectSettingActivity.class).setup().get();
        // The kind is the third child of the activity's layout, and the strength field is the
        // second.
        EditText kind = (EditText) ((ViewGroup) ((ViewGroup) effect.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        kind.setText("2");
        kind.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(70, app().getSharedPreferences("picture_effect", 0).getInt("value", 0));
        assertEquals(2, app().getSharedPreferences("picture_effect", 0).getInt("type", 0));
    }

    @Test
    public void aStrengthOrKindThatIsNoIntIsRefused() {
        Activity effect = Robolectric.buildActivity(PictureEffectSettingActivity.class).setup().get();
        ViewGroup fields = (ViewGroup) ((ViewGroup) effect.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 1; i <= 2; i++) {
            EditText field = (EditText) fields.getChildAt(i);
            // 99999999999 has 11 digits, which is above Integer.MAX_VALUE (2147483647), so it
            // cannot be parsed as an int, and neither field may write anything.
            field.setText("99999999999");
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        assertTrue(app().getSharedPreferences("picture_effect", 0).getAll().isEmpty());
    }
}
