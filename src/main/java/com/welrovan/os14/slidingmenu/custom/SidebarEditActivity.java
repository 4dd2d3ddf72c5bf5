package com.welrovan.os14.slidingmenu.custom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.click.LauncherClickListener;
import app.ui.decor.DividerDecoration;
import app.ui.decor.SidebarItemAdapter;

/**
 * Edits the sidebar's entries: the shown entries above, the removed ones below, each list with a
 * divider under every row but the last. The shown entries are kept, in their order, for the sidebar.
 */
public class SidebarEditActivity extends Activity {
    static final String PREFS = "sidebar_pref";
    public ArrayList<String> currentItems;
    public final List<String> removedItems = new ArrayList<>();
    public RecyclerView.Adapter currentAdapter;
    public RecyclerView.Adapter removedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentItems = shownItems(this);
        for (String item : getResources().getStringArray(R.array.sidebar_items)) {
            if (!currentItems.contains(item)) {
                removedItems.add(item);
            }
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(this);
        close.setText(R.string.sidebar_edit_done);
        close.setOnClickListener(new LauncherClickListener(this, 1));
        layout.addView(close);
        currentAdapter = new SidebarItemAdapter(this, currentItems);
        layout.addView(list(currentAdapter));
        TextView removedTitle = new TextView(this);
        removedTitle.setText(R.string.sidebar_removed);
        layout.addView(removedTitle);
        removedAdapter = new SidebarItemAdapter(this, removedItems);
        layout.addView(list(removedAdapter));
        setContentView(layout);
    }

    /** The entries that the sidebar shows, in its order: those kept at the last edit, or all of them. */
    public static ArrayList<String> shownItems(Context context) {
        String kept = context.getSharedPreferences(PREFS, MODE_PRIVATE).getString("sidebar_items", null);
        return new ArrayList<>(Arrays.asList(kept == null ? context.getResources().getStringArray(R.array.sidebar_items)
                : kept.isEmpty() ? new String[0] : kept.split("\n")));
    }

    /** The edit is kept as the user leaves the editor. */
    @Override
    protected void onPause() {
        super.onPause();
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString("sidebar_items", TextUtils.join("\n", currentItems)).apply();
    }

    private RecyclerView list(RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerDecoration(this));
        list.setAdapter(adapter);
        return list;
    }
}
