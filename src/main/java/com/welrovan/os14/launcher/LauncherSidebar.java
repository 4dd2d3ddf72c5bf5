package com.welrovan.os14.launcher;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.wallpaper.module.SlidingActivityHelper;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.WallpaperTabActivity;

/**
 * The desktop's sliding menu, swiped in from the left edge: the ways to the style and store screens.
 */
final class LauncherSidebar {

    static SlidingActivityHelper create(Launcher launcher) {
        SlidingActivityHelper helper = new SlidingActivityHelper(launcher);
        helper.createMenu();
        LinearLayout menu = new LinearLayout(launcher);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(0xEE202020);
        add(menu, R.string.wallpapers_and_style, new Intent(launcher, CustomizationPickerActivity.class));
        add(menu, R.string.sidebar_themes, new Intent(launcher, NewThemeTabActivity.class));
        add(menu, R.string.sidebar_wallpapers, new Intent(launcher, WallpaperTabActivity.class));
        helper.prefsHolder = menu;
        helper.listener = launcher.findViewById(android.R.id.content);
        ((SlidingMenu) helper.slidingMenu).setMenu(menu);
        return helper;
    }

    private static void add(LinearLayout menu, int title, Intent intent) {
        TextView entry = new TextView(menu.getContext());
        entry.setText(title);
        entry.setTextColor(0xFFFFFFFF);
        entry.setPadding(48, 40, 48, 40);
        entry.setOnClickListener(v -> v.getContext().startActivity(intent));
        menu.addView(entry);
    }
}
