/*
 * Wires the picker's wallpaper section: three buttons open the picker, wall guide and editor
 * screens, and a list entry opens the page of a built-in category that the constructor registers
 * with the activity. The wallpaper repository fills that category asynchronously, and the list
 * entry is made visible when the first wallpaper arrives. refresh shows the activity's
 * networkStatus and, when asked, fades the status line in, canceling a fade still running.
 */
package com.android.wallpaper.model;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.customization.picker.WallpaperPreviewer;

import com.android.wallpaper.R;
import com.android.wallpaper.module.ThemeRegistry;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.midelor.wallpaperwall.WallpaperWallGuideActivity;
import com.tortadex.edit.EditActivity;

import java.io.File;

import animation.ViewAnimatorListener;
import categories.WallpaperCategory;
import individual.IndividualPickerFragment;
import model.WallpaperItem;
import model.WallpaperReceiver;

/**
 * The wallpaper section of the picker: the current home wallpaper, whether online wallpapers can be had, and the ways to the
 * wallpaper screens.
 */
public class WallpaperSectionController {
    /** The category of the built-in wallpapers, whose page the section offers when there are any. */
    private static final String BUILT_IN = "built_in";
    /**
     * The fade started by the last animated refresh, kept so the next one can cancel it; null
     * until then.
     */
    public Animator currentAnimator;
    private final CustomizationPickerActivity activity;
    private final TextView status;
    public final WallpaperPreviewer previewer;

    public WallpaperSectionController(CustomizationPickerActivity activity, View section) {
        this.activity = activity;
        this.status = section.findViewById(R.id.wallpaper_section_status);
        this.previewer = new WallpaperPreviewer(activity, section.findViewById(R.id.wallpaper_section_preview));
        section.findViewById(R.id.wallpaper_section_pick).setOnClickListener(v -> open(WallpaperPickerActivity.class));
        section.findViewById(R.id.wallpaper_section_wall).setOnClickListener(v -> open(WallpaperWallGuideActivity.class));
        section.findViewById(R.id.wallpaper_section_editor).setOnClickListener(v -> open(EditActivity.class));
        View list = section.findViewById(R.id.wallpaper_section_list);
        list.setOnClickListener(v -> activity.showPage(IndividualPickerFragment.of(BUILT_IN)));
        WallpaperCategory builtIn = new WallpaperCategory();
        builtIn.title = activity.getString(R.string.wallpapers_built_in);
        // Registered under the same key the list opens its page with, before loading starts, so
        // wallpapers added later land in the registered category object.
        activity.categories.categories.put(BUILT_IN, builtIn);
        ThemeRegistry.getInstance().getWallpaperRepository(activity).loadWallpapers(new WallpaperReceiver() {
            @Override
            public void onWallpaperAdded(WallpaperItem item) {
                // Each item's file path becomes a file Uri, which ImageWallpaperInfo later opens
                // as a content-Uri asset.
                builtIn.wallpapers.add(new ImageWallpaperInfo(Uri.fromFile(new File(item.path))));
                // Visibility is only ever set to visible here, so the entry shows once at least
                // one wallpaper has arrived.
                list.setVisibility(View.VISIBLE);
            }

            // Nothing happens at the end of loading; with no wallpapers the list entry keeps its
            // laid-out visibility.
            @Override
            public void onComplete() {
            }
        }, false);
    }

    /**
     * An explicit Intent, so the given screen class is started from this activity.
     */
    private void open(Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    /** Shows the network state of the picker; animated, the line fades in. */
    public void refresh(boolean animate) {
        // Only status 1 counts as online; every other value, including 0, shows the offline text.
        status.setText(activity.networkStatus == 1 ? R.string.wallpapers_online : R.string.wallpapers_offline);
        if (animate) {
            // Canceling first stops two animators from driving the same alpha at once.
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }
            // Alpha goes from 0 to 1 over ObjectAnimator's default duration.
            currentAnimator = ObjectAnimator.ofFloat(status, View.ALPHA, 0f, 1f);
            currentAnimator.addListener(new ViewAnimatorListener(this, 4));
            currentAnimator.start();
        }
    }
}
