/*
 * Builds the launcher's sliding sidebar and later reorders its entries. create adds the entries in
 * a fixed order: text rows that each start an activity, then the clock view, then the notification
 * center with its badge list, then the toolbox row. It tags each entry with its title string,
 * keeps the full list on the menu's tag and keeps the menu on the helper's prefsHolder. arrange
 * must follow create, because it reads that list back and re-adds only the entries that the
 * sidebar editor names, in the editor's order. The badge list is filled from the notification
 * listener service when it is built, and again by the sliding menu's refresh runnable.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.graphics.Color;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import app.holder.MultiTypeHolder;
import app.theme.ui.DelegatingCallback;
import notifications.NotificationAdapter;
import pellanor.TaggedCallback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.module.SlidingActivityHelper;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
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
        // Rows are added in this fixed order, which stands until arrange rebuilds the menu from
        // the editor's list.
        add(menu, R.string.wallpapers_and_style, new Intent(launcher, CustomizationPickerActivity.class));
        add(menu, R.string.sidebar_themes, new Intent(launcher, NewThemeTabActivity.class));
        add(menu, R.string.sidebar_wallpapers, new Intent(launcher, WallpaperTabActivity.class));
        add(menu, R.string.sidebar_live_wallpaper, new Intent(launcher, com.tcg.libgdxwallpaper.MainActivity.class));
        add(menu, R.string.sidebar_theme_tabs, new Intent(launcher, ThemeTabActivity.class));
        SamsungWeatherClockView clock = new SamsungWeatherClockView(launcher);
        // The clock is tagged with a title string like the text rows, so arrange can match it by
        // name too.
        clock.setTag(launcher.getString(R.string.widget_weather));
        menu.addView(clock);
        // The badge list is filled through readBadges as it is built and again by the refresh
        // runnable below.
        NotificationAdapter badges = new NotificationAdapter();
        NotificationCenterView center = new NotificationCenterView(launcher, null);
        center.addView(badges(launcher, badges));
        center.setTag(launcher.getString(R.string.notification_badges));
        badges.listener = new MultiTypeHolder(center, 0);
        menu.addView(center);
        add(menu, R.string.sidebar_toolbox, new Intent(launcher, com.welrovan.toolboxlib.ToolboxActivity.class));
        // Every entry, each under its title, the name that the sidebar editor keeps.
        ArrayList<View> entries = new ArrayList<>();
        // The snapshot is taken before arrange ever runs; arrange removes every child, so without
        // this list a hidden entry could not come back later.
        for (int i = 0; i < menu.getChildCount(); i++) {
            entries.add(menu.getChildAt(i));
        }
        menu.setTag(entries);
        // arrange finds the menu again through prefsHolder.
        helper.prefsHolder = menu;
        helper.listener = launcher.findViewById(android.R.id.content);
        SlidingMenu slidingMenu = (SlidingMenu) helper.slidingMenu;
        // The sidebar's page: a progress bar until its entries are arranged, then the entries,
        // which scroll on a small screen.
        ScrollView scroll = new ScrollView(launcher);
        scroll.addView(menu);
        SidebarLayoutCustom page = new SidebarLayoutCustom(launcher);
        page.placeholder = scroll;
        page.progressBar = new ProgressBar(launcher);
        page.addView(page.progressBar);
        slidingMenu.setMenu(page);
        // Opened, the sidebar shows the badges posted since.
        slidingMenu.refreshRunnable = () -> {
            center.setExpanded(true);
            readBadges(badges);
        };
        slidingMenu.openListener = () -> new TaggedCallback(slidingMenu, 0).postRefresh();
        return helper;
    }

    /** Shows the entries that the sidebar editor keeps, in its order; the sidebar's page then shows them. */
    static void arrange(SlidingActivityHelper helper) {
        // create must have run on this helper, so that prefsHolder is the menu and the menu's tag
        // is the full entry list.
        LinearLayout menu = (LinearLayout) helper.prefsHolder;
        menu.removeAllViews();
        // The outer loop follows the editor's names, so they set the order; an entry whose title
        // is not named stays out, and a name with no entry adds nothing.
        for (String name : SidebarEditActivity.shownItems(menu.getContext())) {
            for (View entry : (ArrayList<View>) menu.getTag()) {
                if (name.equals(entry.getTag())) {
                    menu.addView(entry);
                }
            }
        }
        new DelegatingCallback(((SlidingMenu) helper.slidingMenu).aboveView.viewBehind.getChildAt(0), 0).back(null);
    }

    /** The posted notifications that badges show; a row's click opens and dismisses its badge. */
    private static RecyclerView badges(Launcher launcher, NotificationAdapter adapter) {
        // The adapter is filled before it is attached, so the first layout already shows the
        // current badges.
        readBadges(adapter);
        RecyclerView list = new RecyclerView(launcher);
        list.setLayoutManager(new LinearLayoutManager(launcher));
        list.setAdapter(adapter);
        return list;
    }

    private static void readBadges(NotificationAdapter adapter) {
        ShowBadgeListenerService service = ShowBadgeListenerService.myService;
        // With no service instance held, the adapter gets an empty array instead of null.
        adapter.setNotifications(service != null ? service.getActiveNotifications() : new StatusBarNotification[0]);
    }

    private static void add(LinearLayout menu, int title, Intent intent) {
        TextView entry = new TextView(menu.getContext());
        entry.setText(title);
        // The tag is the resolved title, the same string that arrange compares with the editor's
        // names.
        entry.setTag(menu.getContext().getString(title));
        entry.setTextColor(Color.WHITE);
        entry.setPadding(48, 40, 48, 40);
        // The intent is captured when the row is built, and each click starts that same intent
        // from the row's context.
        entry.setOnClickListener(v -> v.getContext().startActivity(intent));
        menu.addView(entry);
    }
}
