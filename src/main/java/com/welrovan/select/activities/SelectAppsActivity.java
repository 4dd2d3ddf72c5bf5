/*
 * Shows the entries of the static apps list as a multiple-choice list. Each row's check starts
 * from the entry's selected flag, and each tap is written back into that flag. DelegatingCallback
 * case 0 updates the title after each tap. The done button goes to SwitchClickListener case 2.
 */
package com.welrovan.select.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.hide.HideAppsShowActivity;

import app.apps.AppEntry;
import app.clicks.SwitchClickListener;
import app.theme.ui.DelegatingCallback;

/** Chooses apps from a list (the hidden apps' screen); the title counts the chosen ones, and its button closes it. */
public class SelectAppsActivity extends HideAppsShowActivity {
    /**
     * Must be set, holding only AppEntry objects, before the screen is created. onCreate iterates
     * over it and casts each element, so null throws a NullPointerException and any other type
     * throws a ClassCastException.
     */
    public static List<Object> apps;
    public String titleText;
    public TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText = getIntent().getStringExtra("title");
        titleTextView = new TextView(this);
        titleTextView.setText(titleText);
        ArrayList<String> labels = new ArrayList<>();
        // The labels keep the list's order, so row i of the ListView stands for apps.get(i).
        for (Object app : apps) {
            labels.add(((AppEntry) app).label);
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        for (int i = 0; i < apps.size(); i++) {
            list.setItemChecked(i, ((AppEntry) apps.get(i)).selected);
        }
        DelegatingCallback title = new DelegatingCallback(this, 0);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ((AppEntry) apps.get(position)).selected = list.isItemChecked(position);
            title.updateTitle();
        });
        // Called once here as well, so the title matches the starting selection before any tap.
        title.updateTitle();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(titleTextView);
        layout.addView(list);
        Button done = new Button(this);
        done.setText(R.string.done);
        done.setOnClickListener(new SwitchClickListener(this, 2));
        layout.addView(done);
        setContentView(layout);
    }
}
