/*
 * Starts the customization picker and the wallpaper screens through Robolectric, and follows what
 * each section or page does on the launcher side. That covers themed icons, grid and clock
 * choices, wallpaper crop and set, colours read from the wallpaper, and notification badges in the
 * sidebar. Helpers write blank PNG files to the cache directory, read back the wallpaper that
 * WallpaperManager stored, and find a page fragment by type. Waits use ThemePagesTest.waitFor or
 * idle(), because several screens load on other threads. Tests that set process-wide statics reset
 * them in finally blocks, so later tests start without them.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static com.welrovan.os14.launcher.ThemePagesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.module.SlidingActivityHelper;
import com.android.wallpaper.module.ThemeRegistry;
import com.android.wallpaper.module.WallpaperRepository;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.android.wallpaperpicker.WallpaperCropActivity;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.adapters.GridFragment;
import app.themedicon.ThemedIconSection;
import bottombar.ActionType;
import clock.ClockFragment;
import individual.IndividualPickerFragment;
import model.WallpaperItem;
import preview.WallpaperPreviewFragment;

/** The customization picker's roles that its sections, pages and wallpaper screens start. */
@RunWith(RobolectricTestRunner.class)
public class PickerRolesTest {

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as a PNG into the cache directory and
     * returns the file.
     */
    private static File png(String name, int width, int height) throws Exception {
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap wallpaper(int which) throws Exception {
        // The flag picks the home or lock wallpaper; try-with-resources closes the descriptor
        // after decoding.
        try (ParcelFileDescriptor file = WallpaperManager.getInstance(app()).getWallpaperFile(which)) {
            return BitmapFactory.decodeFileDescriptor(file.getFileDescriptor());
        }
    }

    private static <T> T page(CustomizationPickerActivity picker, Class<T> type) {
        // Takes the first fragment of the requested type; get() throws if the page was never
        // added, which fails the test.
        return type.cast(picker.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void themedIconSwitchPublishesTheChoiceAndSlidersShapeTheIconBack() {
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        try {
            ((CompoundButton) picker.findViewById(com.android.wallpaper.R.id.themed_icon_switch)).setChecked(true);
            idle();
        } finally {
            // The choice is kept process-wide; the next picker starts as a new process would.
            SlidingActivityHelper.instance = null;
        }
        ThemedIconSection section = picker.themedIconSection;
        // The section's live data now holds TRUE.
        assertEquals(Boolean.TRUE, section.model.getLiveData().getValue());
        ((SeekBar) picker.findViewById(com.android.wallpaper.R.id.icon_back_scale)).setProgress(100);
        ((SeekBar) picker.findViewById(com.android.wallpaper.R.id.icon_back_offset_y)).setProgress(0);
        // Progress 100 on the scale bar gives a scale of 1.5, and progress 0 on the offset bar
        // gives an offsetY of -0.5, which moves the view up by half its height.
        assertEquals(1.5f, section.view.getScaleX(), 0.001f);
        assertEquals(-0.5f, section.iconBackOption.offsetY, 0.001f);
        assertEquals(-0.5f * section.view.getHeight(), section.view.getTranslationY(), 0.001f);
    }

    @Test
    public void gridPageAppliesThePickedGridAndBackDismissesItsBar() {
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        // Clicking the grid section description opens the grid page.
        picker.findViewById(com.android.wallpaper.R.id.grid_section_description).performClick();
        idle();
        GridFragment grid = page(picker, GridFragment.class);
        RecyclerView options = grid.optionsContainer;
        // There are four grid options, and picking the one at index 3 shows the bottom action bar.
        assertEquals(4, options.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.bottomActionBar.getVisibility());
        options.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(View.VISIBLE, grid.bottomActionBar.getVisibility());
        // The page handles back first: it hides the bar and saves false under
        // "bottom_action_bar_visible" instead of leaving the page.
        picker.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, grid.bottomActionBar.getVisibility());
        assertEquals(Boolean.FALSE, grid.optionsStore.savedStateHandle.get("bottom_action_bar_visible"));

        // The main looper runs 100 ms of posted work before the same option is picked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        options.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Apply stores the option's grid of 5 columns by 6 rows, shows a toast, finishes the
        // picker and starts the home screen.
        grid.bottomActionBar.buttons.get(ActionType.APPLY).performClick();
        assertEquals(5, SettingData.getDesktopGridColumn(picker));
        assertEquals(6, SettingData.getDesktopGridRow(picker));
        assertEquals(picker.getString(R.string.grid_applied), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
        assertTrue(shadowOf(picker).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void clockPageKeepsThePickedFaceAsTheClockStyle() throws Exception {
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        picker.findViewById(com.android.wallpaper.R.id.clock_section).performClick();
        idle();
        ClockFragment clock = page(picker, ClockFragment.class);
        // The options list fills on a later pass, so the test waits for the second row's view
        // holder to exist.
        waitFor(() -> clock.optionsView.findViewHolderForAdapterPosition(1) != null);
        // The face with id "0" is selected at start; picking index 1 makes the clock settings list
        // check row 1.
        assertEquals("0", clock.selectedClock.id);
        clock.optionsView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ClockSettingActivity settings = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
        // The clock settings layout is the first child of the content view, and its fourth child
        // is the list whose checked row the test reads.
        ViewGroup layout = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, ((ListView) layout.getChildAt(3)).getCheckedItemPosition());
    }

    @Test
    public void cropSetsThePartThePreviewShowsWhereAskedAndReportsItOnceAsked() throws Exception {
        File image = png("wide.png", 40, 20);
        WallpaperCropActivity crop = Robolectric.buildActivity(WallpaperCropActivity.class,
                new Intent().setData(Uri.fromFile(image))).setup().get();
        // The test waits for the set button to become enabled before clicking it.
        waitFor(() -> crop.setButton.isEnabled());
        crop.setButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog destinations = ShadowAlertDialog.getLatestAlertDialog();
        // Row 0 of the destination dialog sets the home wallpaper, which is read back below with
        // FLAG_SYSTEM.
        shadowOf(destinations).clickOnItem(0);
        idle();
        assertFalse(destinations.isShowing());
        assertTrue(crop.isFinishing());
        assertEquals(crop.getString(R.string.wallpaper_set_successfully_message), ShadowToast.getTextOfLatestToast());
        DisplayMetrics screen = crop.getResources().getDisplayMetrics();
        Bitmap home = wallpaper(WallpaperManager.FLAG_SYSTEM);
        // The crop keeps the full 20-pixel height and takes the screen's aspect for the width: a
        // 480 by 800 screen, for example, gives 20 * 480 / 800 = 12 pixels.
        assertEquals(20 * screen.widthPixels / screen.heightPixels, home.getWidth());
        assertEquals(20, home.getHeight());
    }

    @Test
    public void pickedImageOpensTheCropScreen() throws Exception {
        Uri image = Uri.fromFile(png("picked.png", 10, 10));
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class,
                new Intent().setData(image)).setup().get();
        picker.findViewById(com.android.wallpaper.R.id.pick_image_button).performClick();
        // The pick button starts an activity for a result. Answering it with RESULT_OK and the
        // image URI makes the picker start the crop screen with that URI as its data.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        Intent crop = shadowOf(picker).getNextStartedActivity();
        assertEquals(WallpaperCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(image, crop.getData());
    }

    @Test
    public void builtInWallpapersPageOpensAPreviewThatSetsTheWallpaper() throws Exception {
        File image = png("built-in.png", 30, 30);
        WallpaperRepository repository = ThemeRegistry.getInstance().getWallpaperRepository(app());
        // Seeds the repository that ThemeRegistry shares with one wallpaper and sets mHasCache;
        // the finally block undoes both, since the registry's repository outlasts this test.
        repository.mWallpapers.add(new WallpaperItem("built-in", image.getPath()));
        repository.mHasCache = true;
        try {
            CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
            View list = picker.findViewById(com.android.wallpaper.R.id.wallpaper_section_list);
            assertEquals(View.VISIBLE, list.getVisibility());
            list.performClick();
            idle();
            IndividualPickerFragment category = page(picker, IndividualPickerFragment.class);
            assertTrue(category.loaded);
            assertEquals(1, category.adapter.getItemCount());
            // The first child of the page's root view is the RecyclerView of tiles; its only tile
            // opens the preview activity.
            View tile = ((ViewGroup) category.getView()).getChildAt(0);
            ((RecyclerView) tile).findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent open = shadowOf(picker).getNextStartedActivity();
            assertEquals(WallpaperSetActivity.class.getName(), open.getComponent().getClassName());

            WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class, open).setup().get();
            WallpaperPreviewFragment page = (WallpaperPreviewFragment) set.getSupportFragmentManager().findFragmentById(R.id.wallpaper_preview);
            // The preview is ready once its root is visible and the image view has a drawable, and
            // both happen asynchronously.
            waitFor(() -> page.rootView.getVisibility() == View.VISIBLE && page.holder.imageView.getDrawable() != null);
            ((ViewGroup) page.rootView).getChildAt(1).performClick();
            // While the destination dialog is up, the preview hides its descendants from
            // accessibility.
            assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, page.rootView.getImportantForAccessibility());
            // Row 1 of the dialog sets the lock wallpaper; the activity then finishes with
            // RESULT_OK, and the lock wallpaper is the 30-pixel image.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            waitFor(set::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
            assertEquals(30, wallpaper(WallpaperManager.FLAG_LOCK).getWidth());
        } finally {
            repository.mWallpapers.clear();
            repository.mHasCache = false;
        }
    }

    @Test
    public void pickerInFrontTakesTheWallpaperColoursAndTheSavedIconColours() throws Exception {
        // The launcher is started first, so that LauncherAppState and its icon cache exist when
        // the picker applies colours.
        startLauncher();
        // The saved overlay list holds one scheme, and its fg value is expected in the icon
        // cache's first colour scheme.
        app().getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).edit()
                .putString("theme_customization_overlay_packages", "[{\"fg\":\"-65536\",\"bg\":\"-1\"}]").commit();
        int red = 0xFFF80000;
        Bitmap wallpaper = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(red);
        // A solid red wallpaper makes red the primary colour that the picker takes from the
        // wallpaper at start.
        WallpaperManager.getInstance(app()).setBitmap(wallpaper, null, true, WallpaperManager.FLAG_SYSTEM);
        Robolectric.buildActivity(CustomizationPickerActivity.class).setup();
        idle();
        assertEquals(red, WallpaperColorWrap.systemColors.primary);
        assertEquals(-65536, LauncherAppState.getInstance(app()).getIconCache().colorSchemes.get(0).fgIconColor);
    }

    @Test
    public void openingTheSidebarShowsTheBadgesPostedSince() throws Exception {
        Launcher launcher = startLauncher();
        SlidingMenu menu = (SlidingMenu) ((ViewGroup) launcher.getWindow().getDecorView()).getChildAt(0);
        ViewGroup entries = sidebarEntries(launcher);
        RecyclerView badges = null;
        // The badge list is the first child of the sidebar entry that is a NotificationCenterView;
        // if there were several such entries, the loop would keep the last one.
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (entries.getChildAt(i) instanceof NotificationCenterView) {
                badges = (RecyclerView) ((ViewGroup) entries.getChildAt(i)).getChildAt(0);
            }
        }
        int before = badges.getAdapter().getItemCount();
        StatusBarNotification posted = new StatusBarNotification("com.example.mail", "com.example.mail", 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, 0);
        // The static service is replaced by one that reports a single posted notification, so the
        // sidebar has one more badge to show when opened; the finally block resets it to null for
        // later tests.
        ShowBadgeListenerService.myService = new ShowBadgeListenerService() {
            @Override
            public StatusBarNotification[] getActiveNotifications() {
                return new StatusBarNotification[] {posted};
            }
        };
        try {
            menu.showMenu(false);
            // Opening the menu without animation and then running 200 ms of main-looper work lets
            // the sidebar query the service and refresh its list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(before + 1, badges.getAdapter().getItemCount());
        } finally {
            ShowBadgeListenerService.myService = null;
        }
    }
}
