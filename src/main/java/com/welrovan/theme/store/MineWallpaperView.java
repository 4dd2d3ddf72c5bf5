/*
 * Loads the downloaded wallpapers from WallpaperRepository once, at construction, and flattens
 * them into one list in which month heading strings sit between WallpaperItem entries. The adapter
 * shows every entry through String.valueOf, so headings show as their text and items as their
 * toString. A receiver from EventReceiver case 3 is registered for "action_mine_data_change" only
 * while the view is attached.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.EventReceiver;

import java.io.File;
import java.util.ArrayList;

import model.WallpaperItem;
import themeutil.WallpaperRepository;

/**
 * The downloaded wallpapers, under a heading for each month they came in. The list is read again
 * when a download ends ("action_mine_data_change"); a tap on a wallpaper opens its page.
 */
public class MineWallpaperView extends TabView {
    public ArrayList<WallpaperItem> wallpapers;
    public ArrayList<Object> sections;
    public final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return sections.size();
        }

        @Override
        public Object getItem(int position) {
            return sections.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : new TextView(getContext());
            view.setText(String.valueOf(sections.get(position)));
            return view;
        }
    };
    private final EventReceiver receiver = new EventReceiver(this, 3);

    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wallpapers = WallpaperRepository.loadWallpapers();
        sections = buildSections(wallpapers);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        // A wallpaper opens its page, where it is previewed and set.
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Headings are strings and ignore taps. Only a WallpaperItem opens
            // WallpaperSetActivity, with a file Uri for its path.
            if (sections.get(position) instanceof WallpaperItem) {
                context.startActivity(new Intent(context, WallpaperSetActivity.class)
                        .setData(Uri.fromFile(new File(((WallpaperItem) sections.get(position)).path))));
            }
        });
        addView(list);
    }

    /** Each month's heading ("yyyy-MM") followed by the wallpapers of that month, newest first. */
    public static ArrayList<Object> buildSections(ArrayList<WallpaperItem> wallpapers) {
        // Sorts a copy, so the caller's list keeps its order.
        ArrayList<WallpaperItem> sorted = new ArrayList<>(wallpapers);
        // Orders by modification time, newest file first. A file that no longer exists reports 0,
        // so it sorts last.
        sorted.sort((a, b) -> Long.compare(new File(b.path).lastModified(), new File(a.path).lastModified()));
        ArrayList<Object> sections = new ArrayList<>();
        String month = null;
        for (WallpaperItem item : sorted) {
            String itemMonth = DateFormat.format("yyyy-MM", new File(item.path).lastModified()).toString();
            // After the sort, each month's items are contiguous, so a heading is added only when
            // the month changes and each month appears once. For example, two files from one month
            // and one from the month before give [month, A, B, earlier month, C].
            if (!itemMonth.equals(month)) {
                month = itemMonth;
                sections.add(month);
            }
            sections.add(item);
        }
        return sections;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // RECEIVER_NOT_EXPORTED limits the broadcast to senders within the app. The registration
        // is undone in onDetachedFromWindow, so attaching again does not register the receiver
        // twice.
        ContextCompat.registerReceiver(getContext(), receiver, new IntentFilter("action_mine_data_change"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(receiver);
    }

    /** The Mine screen is closing: its lists are let go. */
    @Override
    public void clearPacks() {
        // Both lists are emptied in place, so the adapter's count becomes 0.
        wallpapers.clear();
        sections.clear();
    }
}
