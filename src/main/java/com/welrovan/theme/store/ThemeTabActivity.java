/*
 * Puts the online theme list and the downloaded list into a ViewPager under a two-tab bar, with a
 * floating menu whose sort button goes to ClickDispatcher. Only the online list is loaded when the
 * screen is created.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.theme.ui.DelegatingCallback;
import app.ui.click.ClickDispatcher;
import com.material.widget.FloatingActionMenu;

import pages.ViewListAdapter;
import pellanor.TaggedCallback;

/**
 * The theme store's tabbed page: tab 0 the store's online themes, tab 1 the downloaded ones; its
 * floating menu holds the sort dialog (ClickDispatcher case 8).
 */
public class ThemeTabActivity extends AppCompatActivity {
    /**
     * Null until onCreate runs, which selectTab checks for.
     */
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnlineThemeView online = new OnlineThemeView(this, null);
        ViewListAdapter pages = new ViewListAdapter();
        // The order views are added gives the page indices: 0 for online, 1 for downloaded,
        // matching the tab indices below.
        pages.views.add(online);
        pages.views.add(new MineThemeTabView(this, null));
        viewPager = new ViewPager(this);
        viewPager.setAdapter(pages);
        ThemeTab tabBar = new ThemeTab(this, null);
        // Tab 0's title is the first entry of the theme_sort_names array.
        tabBar.addTab(0, getResources().getStringArray(R.array.theme_sort_names)[0], new TaggedCallback(this, 0));
        tabBar.addTab(1, getString(R.string.store_mine), new DelegatingCallback(this, 0));
        // Marks tab 0 to match the pager, which starts on item 0.
        tabBar.setCurrentTab(0);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(tabBar);
        // Height 0 with weight 1 lets the pager take all the height left under the tab bar.
        page.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button menu = new Button(this);
        menu.setText("+");
        // BOTTOM gravity places the menu toggle at the bottom of the FrameLayout root.
        menu.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        Button sort = new Button(this);
        sort.setText(com.welrovan.theme.R.string.theme_sort_title);
        sort.setOnClickListener(new ClickDispatcher(this, 8));
        FrameLayout root = new FrameLayout(this);
        root.addView(page);
        root.addView(new FloatingActionMenu(this, menu, sort));
        setContentView(root);
        online.reload();
    }

    public void selectTab(int tab) {
        if (viewPager != null) {
            viewPager.setCurrentItem(tab);
        }
    }
}
