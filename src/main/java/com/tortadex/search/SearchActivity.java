package com.tortadex.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

/**
 * The store wallpapers whose names hold the key word ("key_word"); the results stay in items (also
 * named results) while the store is open.
 */
public class SearchActivity extends Activity {
    public static final ArrayList<String> items = new ArrayList<>();
    public static final ArrayList results = items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String keyword = getIntent().getStringExtra("key_word");
        setTitle(keyword);
        items.clear();
        for (String name : getResources().getStringArray(R.array.store_wallpaper_names)) {
            if (name.toLowerCase().contains(keyword.toLowerCase())) {
                items.add(name);
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        setContentView(list);
    }
}
