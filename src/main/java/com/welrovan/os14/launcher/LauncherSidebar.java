package com.welrovan.os14.launcher;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import app.holder.MultiTypeHolder;
import notifications.NotificationAdapter;
import pellanor.TaggedCallback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.module.SlidingActivityHelper;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.widget.SamsungWeatherClockView;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.WallpaperTabActivity;

/**
 * The desktop's sliding menu, swiped in from the left edge: the ways to the style, store and live
 * wallpaper screens, the clock-and-weather view, the notification badge list and the toolbox.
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
        add(menu, R.string.sidebar_live_wallpaper, new Intent(launcher, com.tcg.libgdxwallpaper.MainActivity.class));
        add(menu, R.string.sidebar_theme_tabs, new Intent(launcher, ThemeTabActivity.class));
        menu.addView(new SamsungWeatherClockView(launcher));
        NotificationAdapter badges = new NotificationAdapter();
        NotificationCenterView center = new NotificationCenterView(launcher, null);
        center.addView(badges(launcher, badges));
        badges.listener = new MultiTypeHolder(center, 0);
        menu.addView(center);
        add(menu, R.string.sidebar_toolbox, new Intent(launcher, com.welrovan.toolboxlib.ToolboxActivity.class));
        helper.prefsHolder = menu;
        helper.listener = launcher.findViewById(android.R.id.content);
        SlidingMenu slidingMenu = (SlidingMenu) helper.slidingMenu;
        slidingMenu.setMenu(menu);
        // Opened, the sidebar shows the badges posted since.
        slidingMenu.refreshRunnable = () -> {
            center.setExpanded(true);
            readBadges(badges);
        };
        slidingMenu.openListener = () -> new TaggedCallback(slidingMenu, 0).postRefresh();
        return helper;
    }

    /** The posted notifications that badges show; a row's click opens and dismisses its badge. */
    private static RecyclerView badges(Launcher launcher, NotificationAdapter adapter) {
        readBadges(adapter);
        RecyclerView list = new RecyclerView(launcher);
        list.setLayoutManager(new LinearLayoutManager(launcher));
        list.setAdapter(adapter);
        return list;
    }

    private static void readBadges(NotificationAdapter adapter) {
        ShowBadgeListenerService service = ShowBadgeListenerService.myService;
        adapter.notifications.clear();
        if (service != null) {
            adapter.notifications.addAll(Arrays.asList(service.getActiveNotifications()));
        }
        adapter.notifyDataSetChanged();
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
