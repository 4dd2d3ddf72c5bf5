/*
 * Shows the search_cards array as a multiple-choice list and checks the names given in the "list"
 * extra. On finish, it returns the checked names as "list" with RESULT_OK.
 */
package com.example.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

/**
 * Chooses which cards the search page shows: the cards given as "list" start checked, and going
 * back returns the checked ones.
 */
public class CardManager extends Activity {
    private ListView list;
    private String[] cards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cards = getResources().getStringArray(R.array.search_cards);
        // The starting intent must carry "list", because the list is used without a null check.
        ArrayList<String> shown = getIntent().getStringArrayListExtra("list");
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, cards));
        for (int i = 0; i < cards.length; i++) {
            list.setItemChecked(i, shown.contains(cards[i]));
        }
        setContentView(list);
    }

    @Override
    public void finish() {
        // Names follow the array's order, not the order they were given in; names absent from the
        // array are dropped.
        ArrayList<String> shown = new ArrayList<>();
        for (int i = 0; i < cards.length; i++) {
            if (list.isItemChecked(i)) {
                shown.add(cards[i]);
            }
        }
        // Set before super.finish so the result is delivered, which makes each close through
        // finish return RESULT_OK.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("list", shown));
        super.finish();
    }
}
