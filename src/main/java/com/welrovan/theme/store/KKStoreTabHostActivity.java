/*
 * Builds a column with a content frame above a BottomTabView that has one tab per TABS entry; the
 * icon and title at the same index belong to the same tab. Tab clicks, openTab and a new intent
 * all end in showTab. showTab empties the frame, builds the named page into it and marks the
 * matching tab. The live-wallpaper page is a fragment in the frame while the other pages are plain
 * views, so showTab must clear both kinds before adding either.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.customization.picker.theme.CustomThemeActivity;
import com.tortadex.preview.KeywordListener;
import com.tortadex.views.AutoLineBreakLayout;
import com.parallax.compat.views.BottomTabView;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.store.view.WallpaperFeedView;

import app.store.feed.LiveWallpaperFragment;

/**
 * The theme store: its tabs THEME (the custom theme, the theme search and the installed icon
 * packs), WALLPAPER and
 * LIVE_WALLPAPER, one shown at a time.
 */
public class KKStoreTabHostActivity extends AppCompatActivity {
    static final String[] TABS = {"THEME", "WALLPAPER", "LIVE_WALLPAPER"};
    private FrameLayout content;
    private BottomTabView tabBar;
    private static final int[] TAB_ICONS = {android.R.drawable.ic_menu_gallery, android.R.drawable.ic_menu_slideshow,
            android.R.drawable.ic_menu_view};

    /** Opens the store on tab; the flag and the position are not used. */
    public static void openTab(String tab, Context context, boolean fromNotification, int position) {
        // CLEAR_TOP together with SINGLE_TOP lets a store that is already on top receive the
        // intent through onNewIntent instead of opening a second copy.
        Intent intent = new Intent(context, KKStoreTabHostActivity.class).putExtra("tab", tab)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        content = new FrameLayout(this);
        content.setId(R.id.store_content);
        // Height 0 with weight 1 gives the frame all the height that the tab bar does not use.
        layout.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new BottomTabView(this, null);
        tabBar.labelMode = 2;
        String[] titles = getResources().getStringArray(R.array.store_tabs);
        for (int i = 0; i < TABS.length; i++) {
            // The copy is needed because the lambda cannot capture the changing loop index. The
            // loop also needs store_tabs to have at least as many titles as TABS.
            String tab = TABS[i];
            tabBar.addTab(TAB_ICONS[i], titles[i], () -> showTab(tab));
        }
        layout.addView(tabBar);
        setContentView(layout);
        // A missing "tab" extra is null, which showTab treats as THEME.
        showTab(getIntent().getStringExtra("tab"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showTab(intent.getStringExtra("tab"));
    }

    void showTab(String tab) {
        // Only LiveWallpaperFragment is ever added to store_content here, so the cast holds.
        // commitNow removes it at once, before the frame's views are cleared and before any new
        // fragment is added.
        LiveWallpaperFragment live = (LiveWallpaperFragment) getSupportFragmentManager().findFragmentById(R.id.store_content);
        if (live != null) {
            getSupportFragmentManager().beginTransaction().remove(live).commitNow();
        }
        content.removeAllViews();
        if ("LIVE_WALLPAPER".equals(tab)) {
            getSupportFragmentManager().beginTransaction().add(R.id.store_content, new LiveWallpaperFragment()).commitNow();
        } else if ("WALLPAPER".equals(tab)) {
            // The wallpapers' names above the feed are keywords that search the store's wallpapers.
            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            AutoLineBreakLayout keywords = new AutoLineBreakLayout(this, null);
            keywords.keywordListener = new KeywordListener(this);
            keywords.setKeywords(getResources().getStringArray(R.array.store_wallpaper_names));
            page.addView(keywords);
            page.addView(new WallpaperFeedView(this, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            content.addView(page);
        } else {
            // Any name other than the two above, null included, shows the theme page. It is
            // rewritten to "THEME" so that the tab lookup below finds index 0 instead of -1.
            tab = "THEME";
            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            Button custom = new Button(this);
            custom.setText(com.welrovan.os14.launcher.R.string.custom_theme);
            custom.setOnClickListener(v -> startActivity(new Intent(this, CustomThemeActivity.class)));
            page.addView(custom);
            Button search = new Button(this);
            search.setText(com.welrovan.os14.launcher.R.string.search_themes);
            search.setOnClickListener(v -> startActivity(new Intent(this, ThemeSearchMainActivity.class)));
            page.addView(search);
            Button liveWallpapers = new Button(this);
            liveWallpapers.setText(getResources().getStringArray(R.array.store_tabs)[2]);
            liveWallpapers.setOnClickListener(v -> startActivity(new Intent(this, LiveWallpaperActivity.class)));
            page.addView(liveWallpapers);
            Button mine = new Button(this);
            mine.setText(com.welrovan.os14.launcher.R.string.store_mine);
            mine.setOnClickListener(v -> startActivity(new Intent(this, MineTabActivity.class)));
            page.addView(mine);
            MineIconPackView packs = new MineIconPackView(this);
            // The icon packs view starts from the theme package saved in SettingData.
            packs.setPackageName(SettingData.getThemePackageName(this));
            packs.initView(null);
            page.addView(packs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            content.addView(page);
        }
        // The tab is found by its position in TABS; for example, "WALLPAPER" gives 1.
        tabBar.setCurrentTab(java.util.Arrays.asList(TABS).indexOf(tab));
    }
}
