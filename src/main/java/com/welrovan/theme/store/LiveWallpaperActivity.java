/*
 * Shows live wallpapers in a two-page pager. The first page holds a wallpaper list with its header
 * and footer hidden, and the second holds a category list; each page is paired with a tab in the
 * tab bar. Swipes reach the tab bar through onPageSelected, and setupWithViewPager links the tab
 * bar to the pager in the other direction. Data comes from a background LoadTask started at the
 * end of onCreate, whose listener is given this activity. On destroy, the static search results
 * list in SearchActivity is emptied.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.theme.ui.DelegatingCallback;
import click.TaggedClickListener;
import pellanor.TaggedCallback;

import com.android.billingclient.api.r;
import com.tortadex.category.CategoryRecycleView;
import com.tortadex.search.SearchActivity;
import com.tortadex.wallpaper.WallpaperRecyclerView;

import compare.ItemComparator;

import java.util.ArrayList;
import java.util.Collections;

import databinding.LiveWallpaperBinding;

import pages.LoadTask;
import pages.ViewListAdapter;

public class LiveWallpaperActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * This is the sort value that sortWallpapers treats as "keep the given order", since only 1
     * and 2 change the order.
     */
    public static final int DEFAULT_SORT = 0;
    public final ArrayList allItems = new ArrayList();
    public final ArrayList filteredItems = new ArrayList();
    public LiveWallpaperBinding binding;
    public ViewListAdapter pagerAdapter;
    public WallpaperRecyclerView wallpaperRecycler;
    public CategoryRecycleView categoryRecycler;
    public View firstPage;

    /**
     * Works on a copy, so the caller's list keeps its order. A value of 2 sorts with
     * ItemComparator(1), 1 shuffles, and any other value, such as 0, passes the items through in
     * input order. wallpaperRecycler must already be set by onCreate, or the last line throws.
     */
    public static void sortWallpapers(LiveWallpaperActivity activity, ArrayList list, int sort) {
        activity.getClass();
        ArrayList sorted = new ArrayList(list);
        if (sort == 2) {
            Collections.sort(sorted, new ItemComparator(1));
        } else if (sort == 1) {
            Collections.shuffle(sorted);
        }
        activity.wallpaperRecycler.setWallpapers(sorted);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131558884);
        pagerAdapter = new ViewListAdapter();
        View page = LayoutInflater.from(this).inflate(2131558885, null);
        firstPage = page;
        WallpaperRecyclerView wallpaperRecyclerView = page.findViewById(2131364563);
        wallpaperRecycler = wallpaperRecyclerView;
        wallpaperRecyclerView.headerVisible = false;
        wallpaperRecyclerView.footerVisible = false;
        categoryRecycler = (CategoryRecycleView) LayoutInflater.from(this).inflate(2131558881, null);
        // The order of these adds fixes the tab positions below: position 0 is the wallpaper page
        // and position 1 is the category list.
        pagerAdapter.views.add(firstPage);
        pagerAdapter.views.add(categoryRecycler);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabBar.addTab(0, getString(2131953892), new TaggedCallback(this, 11));
        binding.tabBar.addTab(1, getString(2131953724), new DelegatingCallback(this, 16));
        binding.tabBar.setupWithViewPager(binding.viewPager);
        binding.tabBar.setCurrentTab(0);
        binding.viewPager.addOnPageChangeListener(this);
        binding.toolbarButton.setOnClickListener(new TaggedClickListener(this, 15));
        LoadTask task = new LoadTask(getApplicationContext());
        task.listener = new r(this, 13);
        task.execute();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SearchActivity.results.clear();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        binding.tabBar.setCurrentTab(position);
    }
}
