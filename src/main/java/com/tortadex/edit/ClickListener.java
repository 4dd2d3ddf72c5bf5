/*
 * One click listener that picks among several unrelated actions by kind, with first and second
 * holding the objects that each action casts back to its own types. Kind 0 moves the selected item
 * one place up in a config dialog's lists, 1 opens the wallpaper detail screen, 2 opens the switch
 * settings screen for a widget and 3 opens a website link from a search list. Any other kind,
 * including the 4 set by the typed constructor, takes the wallpaper branch. Pairing a kind with
 * the wrong objects fails with ClassCastException when the view is clicked.
 */
package com.tortadex.edit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.search.SearchActivity;
import com.example.search.WebsiteAdapter;
import com.example.search.WebsiteHolder;
import com.welrovan.os14.switchwidget.SettingSwitchActivity;
import com.welrovan.theme.store.ThemeStoreAnalytics;
import com.welrovan.theme.store.WallpaperInfo;
import com.welrovan.theme.store.WallpaperListAdapter;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.tortadex.wallpaper.WallpaperAdapter;
import com.tortadex.wallpaper.WallpaperHolder;
import com.tortadex.wallpaper.WallpaperItem;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;

import browser.LinkOpener;

import switchwidget.SwitchSettingsButton;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Always sets kind 4, which lands in the default branch of onClick.
     */
    public ClickListener(WallpaperAdapter first, WallpaperHolder second, WallpaperItem item) {
        this.kind = 4;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Move the selected item one place up
                ConfigEditDialog dialog = (ConfigEditDialog) first;

                // With nothing selected there is nothing to move.
                BaseItem item = dialog.selectedItem;
                if (item == null) {
                    break;
                }
                // indexOf gives -1 when the item is absent, so above becomes -2 and the move
                // stops.
                int position = dialog.itemList.indexOf(item);

                if (dialog.itemList.size() > 0) {
                    int above = position - 1;
                    // Position 0 gives above -1, so the top item stays where it is.
                    if (above < 0) {
                        break;
                    }
                    // The index found in itemList is reused for configList, so the two lists must
                    // stay aligned index by index.
                    ConfigEntry currentItem = (ConfigEntry) dialog.configList.get(position);
                    ConfigEntry replaceItem = (ConfigEntry) dialog.configList.get(above);

                    // allConfigs can be ordered differently, so the two entries are found there
                    // with indexOf before they are swapped.
                    Collections.swap(
                            dialog.allConfigs,
                            dialog.allConfigs.indexOf(currentItem),
                            dialog.allConfigs.indexOf(replaceItem));
                    // All three lists are swapped, so configList and itemList stay paired for the
                    // adapter.
                    Collections.swap(dialog.configList, position, above);
                    Collections.swap(dialog.itemList, position, above);

                    ConfigItemAdapter adapter = (ConfigItemAdapter) second;
                    // Rebinding every row also lets the adapter record the moved item's new
                    // selected position.
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                WallpaperListAdapter adapter = (WallpaperListAdapter) first;
                ThemeStoreAnalytics.logEvent(
                        adapter.context,
                        "theme_wallpaper_click_detail");
                Intent intent = new Intent(adapter.context, WallpaperSetActivity.class);
                // The WallpaperInfo travels as an extra under wallpaper_data for the detail screen
                // to read back.
                intent.putExtra("wallpaper_data", (WallpaperInfo) second);
                adapter.context.startActivity(intent);
                break;
            }
            case 2: {
                Context context = (Context) second;

                Intent intent = new Intent(context, SettingSwitchActivity.class);
                SwitchSettingsButton button = (SwitchSettingsButton) first;
                intent.putExtra("WidgetId", button.widgetId);
                context.startActivity(intent);
                break;
            }
            case 3: {
                WebsiteHolder holder = (WebsiteHolder) second;
                // The holder's position at click time is used as the index into websiteList.
                int adapterPosition = holder.getPosition();
                WebsiteAdapter adapter = (WebsiteAdapter) first;
                SearchActivity activity = adapter.owner.activity;

                LinkOpener.openLink(
                        activity,
                        activity.websiteList.get(adapterPosition).url);
                MobclickAgent.onEvent(
                        activity.context,
                        "search_homepage_websites");
                break;
            }
            default: {
                WallpaperHolder holder = (WallpaperHolder) second;
                int adapterPosition = holder.getAbsoluteAdapterPosition();
                WallpaperAdapter adapter = (WallpaperAdapter) first;
                Context context = adapter.host.getContext();
                break;
            }
        }
    }
}
