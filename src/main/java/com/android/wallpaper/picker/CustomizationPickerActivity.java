/*
 * Builds the picker screen in onCreate. The wallpaper section controller comes first so it can be
 * refreshed as soon as the network watcher reports a status; then come a connectivity receiver,
 * the dark mode, grid and clock sections, the themed-icon switch and sliders, the theme preview, a
 * colour fragment and the desktop overlay. Pages such as grid and clock open over the sections
 * through showPage's back stack. onResume updates the wallpaper preview each time the screen
 * returns, and onDestroy unregisters the receiver and releases the desktop renderer.
 */
package com.android.wallpaper.picker;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.android.customization.model.mode.DarkModeSectionController;
import com.android.wallpaper.R;
import com.android.wallpaper.model.WallpaperSectionController;
import com.android.wallpaper.module.EventReceiver;
import com.android.wallpaper.module.LauncherShortcutHandler;
import com.android.wallpaper.module.SlidingActivityHelper;
import com.android.wallpaper.module.ThemeResourceLoader;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.graphics.PreviewSurfaceRenderer;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.slidingmenu.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import adjust.AdjustListener;
import app.adapters.GridFragment;
import app.adapters.WrapperDelegate;
import app.themedicon.ThemedIconSection;
import app.tasks.UiActionRunnable;
import app.theme.ui.DelegatingCallback;
import categories.CategoryProvider;
import clock.ClockFragment;

import grid.GridOptionsController;

import network.PickerItem;
import preview.AppIconInfo;
import preview.ThemePreview;

/**
 * Wallpapers and style: the wallpaper section, dark mode, the desktop grid, the clock style, themed
 * icons and the applied theme's look. The wallpaper section follows the network, which a network watch reports.
 */
public class CustomizationPickerActivity extends BaseActivity {
    /**
     * Network state read from the watcher; the wallpaper section treats 1 as online and anything
     * else as offline.
     */
    public int networkStatus;
    /**
     * Shared with the wallpaper section, which registers its built-in category here.
     */
    public final CategoryProvider categories = new CategoryProvider();
    /**
     * Set first in onCreate; onResume depends on it being there.
     */
    public WallpaperSectionController delegate;
    public ThemedIconSection themedIconSection;
    /**
     * Kept so onDestroy can unregister the receiver registered in onCreate.
     */
    private EventReceiver networkReceiver;
    private DarkModeSectionController darkMode;
    /**
     * Stays null when no Launcher is running; onDestroy checks this before releasing it.
     */
    private PreviewSurfaceRenderer desktop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customization_picker);
        delegate = new WallpaperSectionController(this, findViewById(R.id.wallpaper_section));
        SlidingActivityHelper networkWatcher = new SlidingActivityHelper(getApplicationContext());
        // Read once before the first refresh so the status line starts in the current state.
        networkStatus = networkWatcher.getNetworkStatus();
        ((ArrayList) networkWatcher.prefsHolder).add(new PickerItem(this));
        // No fade on the first display.
        delegate.refresh(false);
        networkReceiver = new EventReceiver(networkWatcher, 0);
        // Not exported, so apps other than this one cannot send to it; the system's connectivity
        // change broadcast still arrives.
        ContextCompat.registerReceiver(this, networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        darkMode = new DarkModeSectionController(this, findViewById(R.id.dark_mode_section));
        View grid = findViewById(R.id.grid_section_description);
        GridOptionsController gridOptions = new GridOptionsController(this);
        gridOptions.fetchOptions(new LauncherShortcutHandler(false, gridOptions, grid, grid));
        // The grid and clock pages open over the sections and close with Back.
        grid.setOnClickListener(v -> showPage(new GridFragment()));
        findViewById(R.id.clock_section).setOnClickListener(v -> showPage(new ClockFragment()));
        SlidingActivityHelper themedIcons = SlidingActivityHelper.getInstance(this);
        CompoundButton themedIconSwitch = findViewById(R.id.themed_icon_switch);
        // Set before the change listener is attached, so this starting state causes no preview
        // change.
        themedIconSwitch.setChecked(themedIcons.isThemedIconEnabled());
        showThemedIconSection(themedIconSwitch);
        themedIconSwitch.setOnCheckedChangeListener((button, on) -> {
            // The section gets the success callback only when setThemedIconPreview returns true.
            if (themedIcons.setThemedIconPreview(on)) {
                new DelegatingCallback(themedIconSection, 0).onSuccess();
            }
        });
        showThemePreview();
        // Not on the back stack, so Back never removes the colour picker.
        getSupportFragmentManager().beginTransaction().add(R.id.color_alpha_section, new colorpicker.ColorPickerFragment()).commit();
        showDesktop();
    }

    /** The running desktop, drawn over the wallpaper's preview; freed when the picker closes (UiActionRunnable 14). */
    private void showDesktop() {
        // The reference may be null or hold something other than a Launcher; only a live Launcher
        // has its workspace drawn.
        WeakReference<LauncherModel.Callbacks> launcher = LauncherModel.getCallbacksRef(LauncherAppState.getInstance(this).getModel());
        if (launcher != null && launcher.get() instanceof Launcher) {
            // The workspace image becomes the foreground of the wallpaper preview, drawing the
            // desktop over the wallpaper.
            desktop = new PreviewSurfaceRenderer(((Launcher) launcher.get()).getWorkspace());
            ((ImageView) findViewById(R.id.wallpaper_section_preview)).setForeground(new BitmapDrawable(getResources(), desktop.preview));
        }
    }

    /** Opens a page of the picker over its sections; Back closes it. */
    public void showPage(Fragment page) {
        // Added over the whole content view rather than replacing it, so the sections stay
        // underneath; addToBackStack(null) lets Back pop the page.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).addToBackStack(null).commit();
    }

    /**
     * The themed-icon section: the switch shows whether themed icons are on as the section's model
     * tells it; the sliders shape the icon back of its preview.
     */
    private void showThemedIconSection(CompoundButton themedIconSwitch) {
        themedIconSection = new ThemedIconSection();
        themedIconSection.view = findViewById(R.id.icon_back_preview);
        themedIconSection.iconBackOption = new ThemedIconSection.IconBackOption();
        // One observer both follows the model's live data and serves as the section's callback, so
        // either path sets the switch the same way.
        Observer<Boolean> showChoice = themedIconSwitch::setChecked;
        themedIconSection.callback = showChoice;
        // With this activity as owner, LiveData stops delivering once the activity is destroyed.
        themedIconSection.model.getLiveData().observe(this, showChoice);
        AdjustListener iconBack = new WrapperDelegate(themedIconSection, 6);
        SeekBar.OnSeekBarChangeListener sliders = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar slider, int progress, boolean fromUser) {
                // Size from half to one and a half; offsets up to half the icon either way.
                if (slider.getId() == R.id.icon_back_scale) {
                    // Progress 50 gives scale 1.0; progress 20 gives 0.5 + 0.2 = 0.7.
                    iconBack.onMaskScaleChanged(0.5f + progress / 100f);
                } else if (slider.getId() == R.id.icon_back_offset_x) {
                    // Progress 50 centres the back; progress 80 gives (80 - 50) / 100 = 0.3.
                    iconBack.onOffsetXChanged((progress - 50) / 100f);
                } else {
                    // Any slider not matched above is taken as the Y offset.
                    iconBack.onOffsetYChanged((progress - 50) / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar slider) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar slider) {
            }
        };
        // One listener serves all three sliders, telling them apart by view id.
        for (int id : new int[] {R.id.icon_back_scale, R.id.icon_back_offset_x, R.id.icon_back_offset_y}) {
            ((SeekBar) findViewById(id)).setOnSeekBarChangeListener(sliders);
        }
    }

    /**
     * The applied theme's accent colour, headline font and icons; the framework's own when the
     * built-in theme is applied. What a theme package lacks is left out.
     */
    private void showThemePreview() {
        String theme = SettingData.getThemePackageName(this);
        // Any theme name other than "native" is passed to the loader unchanged.
        String overlay = "native".equals(theme) ? "" : theme;
        ThemePreview preview = new ThemePreview();
        ThemeResourceLoader loader = new ThemeResourceLoader(this, 5);
        // The loads run in order and a failure skips the rest, so parts after the failing step
        // keep ThemePreview's initial values, which the title and icons below then use.
        try {
            loader.loadColorsFromPackage(preview, overlay);
            loader.loadFontsFromPackage(preview, overlay);
            loader.loadShapeAndIcons(preview, overlay, true);
            loader.loadIconShapes(preview, overlay);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            // The preview shows what was read before.
        }
        TextView title = findViewById(R.id.theme_preview_title);
        title.setTextColor(preview.accentColor);
        title.setTypeface(preview.headlineFont);
        LinearLayout icons = findViewById(R.id.theme_preview_icons);
        // Plain icons come first, then app icons, all in one row.
        for (Drawable icon : preview.icons) {
            addIcon(icons, icon);
        }
        for (AppIconInfo app : preview.appIcons) {
            addIcon(icons, app.icon);
        }
    }

    private static void addIcon(LinearLayout icons, Drawable icon) {
        ImageView view = new ImageView(icons.getContext());
        view.setImageDrawable(icon);
        // 96 by 96 pixels, not density-independent units, so icons look smaller on denser screens.
        icons.addView(view, new LinearLayout.LayoutParams(96, 96));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return, so the preview can reflect a wallpaper changed while another
        // screen was open.
        delegate.previewer.updatePreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the receiver is registered only there.
        unregisterReceiver(networkReceiver);
        if (desktop != null) {
            // Only when showDesktop found a Launcher and built a renderer.
            new UiActionRunnable(desktop, 14).run();
        }
    }
}
