package com.welrovan.theme.store;

import android.content.Intent;
import android.content.SharedPreferences;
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

import app.clicks.SwitchClickListener;

/**
 * Searches the store's themes by name; a result opens the theme's page and is kept as an earlier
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
        SharedPreferences prefs = getSharedPreferences("theme_search", MODE_PRIVATE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        layout.addView(input);
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(new SwitchClickListener(this, 8));
        layout.addView(close);
        String[] themes = getResources().getStringArray(R.array.store_themes);
        ArrayAdapter<String> results = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView resultList = new ListView(this);
        resultList.setAdapter(results);
        resultList.setVisibility(View.GONE);
        resultList.setOnItemClickListener((parent, view, position, id) -> {
            String name = results.getItem(position);
            prefs.edit().putString("history", name).apply();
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
                if (s.length() == 0) {
                    return;
                }
                results.clear();
                for (String theme : themes) {
                    if (theme.toLowerCase().contains(s.toString().toLowerCase())) {
                        results.add(theme);
                    }
                }
                resultList.setVisibility(View.VISIBLE);
                history.setVisibility(View.GONE);
            }
        });
        searchBar = new ThemeSearchBar(input, resultList, history);
        setContentView(layout);
    }
}
