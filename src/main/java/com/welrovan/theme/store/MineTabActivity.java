/*
 * Hosts the user's own content in a ViewPager of up to four pages: an inflated TabView for themes,
 * a MineWallpaperView, a wallpaper recycler in mine mode with favorites and downloads shown, and a
 * MineIconPackView. The pager and the ThemeTab strip stay in step through selectTab, which
 * onPageSelected calls. The applied theme package is read at create and again on each resume; if
 * it has changed, the theme and icon pack views get the new package and reload. A receiver for
 * theme install, uninstall, apply, mine-data and favorite changes lives from onCreate to
 * onDestroy, which also clears each view's packs and the image memory.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.adapters.WrapperDelegate;
import app.holder.MultiTypeHolder;
import app.theme.ui.DelegatingCallback;
import pellanor.TaggedCallback;

import com.welrovan.theme.AppliedTheme;
import com.tortadex.wallpaper.MineWallpaperRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.ActionReceiver;

import pager.ViewPagesAdapter;

import java.util.ArrayList;

import data.WidgetImageFavorites;

public class MineTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public final ArrayList pages = new ArrayList();
    public TabView tabView;
    public MineIconPackView iconPackView;
    public MineWallpaperView wallpaperView;
    public ThemeTab themeTab;
    public ViewPager viewPager;
    /**
     * Holds the position in pages of the page on screen.
     */
    public int currentTab;
    public String currentThemePackage;
    /**
     * When true, the next onStart reloads the theme and icon pack lists once and then resets this
     * flag.
     */
    public boolean needsRefresh;
    public ActionReceiver themeReceiver;

    public View recyclerPage;
    public MineWallpaperRecyclerView wallpaperRecycler;

    /**
     * Does nothing when the tab is already shown or before viewPager is set. currentTab is updated
     * before setCurrentItem, so a nested onPageSelected for the same position sees no change and
     * cannot loop.
     */
    public final void selectTab(int tab) {
        if (this.currentTab != tab) {
            ViewPager viewPager = this.viewPager;
            if (viewPager != null) {
                this.currentTab = tab;
                viewPager.setCurrentItem(this.currentTab);
                this.themeTab.setCurrentTab(this.currentTab);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WidgetImageFavorites.init();
        super.onCreate(savedInstanceState);
        setContentView(2131558914);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        String theme = AppliedTheme.getAppliedThemePackage(this);
        this.currentThemePackage = theme;

        this.tabView = (TabView) LayoutInflater.from(this).inflate(2131558915, null);
        // The package name is set before initView so that the first load already knows which theme
        // is applied.
        this.tabView.setPackageName(this.currentThemePackage);
        this.tabView.initView(savedInstanceState);

        this.iconPackView = new MineIconPackView(this);
        this.iconPackView.setPackageName(theme);
        this.iconPackView.initView(savedInstanceState);

        this.wallpaperView = new MineWallpaperView(this, null);
        this.wallpaperView.initView(savedInstanceState);

        View page = LayoutInflater.from(this).inflate(2131558913, null);
        this.recyclerPage = page;

        MineWallpaperRecyclerView recyclerView = page.findViewById(2131363202);
        this.wallpaperRecycler = recyclerView;
        recyclerView.mineMode = true;
        recyclerView.showFavorite = true;
        recyclerView.showDownload = true;
        recyclerView.startIndex = 0;
        recyclerView.loadData();

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }

        this.themeTab = findViewById(2131362950);
        this.viewPager = findViewById(2131364505);

        // The page order must match the tab numbers below. With the recycler page present,
        // positions 0 to 3 line up with tabs 0 to 3.
        this.pages.add(this.tabView);
        this.pages.add(this.wallpaperView);
        if (this.recyclerPage != null) {
            this.pages.add(this.recyclerPage);
        }
        this.pages.add(this.iconPackView);

        this.themeTab.addTab(0, getString(2131952993), new MultiTypeHolder(this, 18));
        this.themeTab.addTab(1, getString(2131952995), new TaggedCallback(this, 12));
        if (this.recyclerPage != null) {
            this.themeTab.addTab(2, getString(2131952989), new DelegatingCallback(this, 17));
        }
        this.themeTab.addTab(3, getString(2131952987), new WrapperDelegate(this, 15));

        Intent intent = getIntent();
        // Only the value 3 picks a starting page, and it is resolved through indexOf so it lands
        // on the icon pack page whatever the page count: position 3 with the recycler page,
        // position 2 without it. Any other value, including a missing extra, starts at position 0.
        int currentTabExtra = intent.getIntExtra("EXTRA_CURRENT_THEME", 0);
        if (currentTabExtra == 3) {
            this.currentTab = this.pages.indexOf(this.iconPackView);
        } else {
            this.currentTab = 0;
        }
        this.viewPager.setAdapter(new ViewPagesAdapter(this.pages));
        this.viewPager.setCurrentItem(this.currentTab);
        this.themeTab.setCurrentTab(this.currentTab);
        // currentIndex is assigned as well as calling setCurrentTab, so the strip's stored
        // selection matches the pager before any swipe.
        this.themeTab.currentIndex = this.currentTab;
        this.viewPager.addOnPageChangeListener(this);
        this.themeTab.setupWithViewPager(this.viewPager);

        this.themeReceiver = new ActionReceiver(this, 2);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrovan.themeaction_uninstalled_theme");
        filter.addAction("com.welrovan.themeaction_installed_theme");
        filter.addAction("action_download_and_apply_theme");
        filter.addAction("action_mine_data_change");
        filter.addAction("action_favorite_data_change");
        try {
            // A registration failure is only logged.
            ContextCompat.registerReceiver(this, this.themeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go to the theme and wallpaper views only.
        this.tabView.handleActivityResult(requestCode, resultCode, data);
        this.iconPackView.getClass();
        this.wallpaperView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TabView tabView = this.tabView;
        if (tabView != null) {
            tabView.clearPacks();
        }
        MineIconPackView iconPackView = this.iconPackView;
        if (iconPackView != null) {
            iconPackView.clearPacks();
        }
        MineWallpaperView wallpaperView = this.wallpaperView;
        if (wallpaperView != null) {
            wallpaperView.clearPacks();
        }
        unregisterReceiver(this.themeReceiver);
        com.bumptech.glide.ColorHelper.clearImageMemory(this);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public final void onPause() {
        super.onPause();
        TabView tabView = this.tabView;
        if (tabView != null) {
            tabView.getClass();
        }
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.tabView != null) {
            String theme = AppliedTheme.getAppliedThemePackage(this);
            // The package is set before each refreshAdapter because, for the icon pack view, the
            // reload compares every pack against that package to set isCurrent.
            if (!TextUtils.equals(this.currentThemePackage, theme)) {
                this.currentThemePackage = theme;
                this.tabView.setPackageName(theme);
                this.tabView.refreshAdapter();
                MineIconPackView iconPackView = this.iconPackView;
                if (iconPackView != null) {
                    iconPackView.setPackageName(theme);
                    this.iconPackView.refreshAdapter();
                }
            }
        }
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        TabView tabView = this.tabView;
        if (tabView != null) {
            tabView.onActivityStart();
        }
        if (this.needsRefresh) {
            this.tabView.refreshAdapter();
            this.iconPackView.refreshAdapter();
            this.wallpaperView.getClass();
            this.needsRefresh = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        TabView tabView = this.tabView;
        if (tabView != null) {
            tabView.onActivityStop();
        }
    }
}
