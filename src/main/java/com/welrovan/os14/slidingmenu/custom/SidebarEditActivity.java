package com.welrovan.os14.slidingmenu.custom;

import android.app.Activity;
import android.os.Bundle;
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
 * divider under every row but the last.
 */
public class SidebarEditActivity extends Activity {
    public static int state;
    public ArrayList<String> currentItems;
    public final List<String> removedItems = new ArrayList<>();
    public RecyclerView.Adapter currentAdapter;
    public RecyclerView.Adapter removedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentItems = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sidebar_items)));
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

    private RecyclerView list(RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerDecoration(this));
        list.setAdapter(adapter);
        return list;
    }
}
