/*
 * Collects theme names from the downloaded theme folders at once and from the online catalogue
 * when its download returns. Each non-empty edit filters those names into a result list that
 * replaces the history line. Choosing a result stores its name as the single remembered search and
 * opens the theme's detail page.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import app.clicks.SwitchClickListener;

/**
 * Searches the store's themes (the downloaded ones and those of its catalogue) by name; a result opens the theme's page and is kept as an earlier
 * search, which shows while the input is empty.
 */
public class ThemeSearchMainActivity extends AppCompatActivity {
    private ThemeSearchBar searchBar;

    public ThemeSearchBar getSearchBinding() {
        return searchBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One key, "history", holds only the most recently chosen name; each choice overwrites it.
        SharedPreferences prefs = getSharedPreferences("theme_search", MODE_PRIVATE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        layout.addView(input);
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(new SwitchClickListener(this, 8));
        layout.addView(close);
        // The store's own themes: the downloaded ones, then those of its catalogue, by name.
        ArrayList<String> themes = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read, which the loop
        // condition treats as no downloaded themes.
        File[] downloaded = MineThemeTabView.themesDir(this).listFiles(File::isDirectory);
        for (int i = 0; downloaded != null && i < downloaded.length; i++) {
            themes.add(downloaded[i].getName());
        }
        ArrayAdapter<String> results = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView resultList = new ListView(this);
        resultList.setAdapter(results);
        // Hidden until the first non-empty input.
        resultList.setVisibility(View.GONE);
        resultList.setOnItemClickListener((parent, view, position, id) -> {
            String name = results.getItem(position);
            // apply writes in the background, and the history line is updated right away from the
            // same name.
            prefs.edit().putString("history", name).apply();
            ((TextView) searchBar.searchHistory).setText(name);
            startActivity(new Intent(this, ThemeDetailActivity.class).putExtra("name", name));
        });
        layout.addView(resultList);
        TextView history = new TextView(this);
        history.setText(prefs.getString("history", ""));
        layout.addView(history);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the input leaves the last results and the hidden history as they were.
                if (s.length() == 0) {
                    return;
                }
                results.clear();
                for (String theme : themes) {
                    // Matching is a case-insensitive substring test, so "blu" matches "DeepBlue".
                    if (theme.toLowerCase().contains(s.toString().toLowerCase())) {
                        results.add(theme);
                    }
                }
                resultList.setVisibility(View.VISIBLE);
                history.setVisibility(View.GONE);
            }
        });
        ArrayList<String> catalogue = new ArrayList<>();
        // runOnUiThread because the names list and the adapter are also used by the text watcher
        // on the main thread.
        StoreCatalogue.read(this, true, catalogue, () -> runOnUiThread(() -> {
            for (String url : catalogue) {
                String zip = Uri.parse(url).getLastPathSegment();
                String name = zip.substring(0, zip.length() - ".zip".length());
                // A theme both downloaded and in the catalogue is listed once, under its
                // downloaded entry.
                if (!themes.contains(name)) {
                    themes.add(name);
                }
            }
            // What was typed meanwhile is searched again.
            if (input.length() > 0) {
                // Setting the same text fires afterTextChanged again, so the filter runs over the
                // newly added names.
                input.setText(input.getText());
            }
        }));
        searchBar = new ThemeSearchBar(input, resultList, history);
        setContentView(layout);
    }
}
