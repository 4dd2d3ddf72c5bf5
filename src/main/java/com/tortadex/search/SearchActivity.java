package com.tortadex.search;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/** Searches the wallpapers; the results stay in results while the store is open. */
public class SearchActivity extends AppCompatActivity {
    public static final ArrayList results = new ArrayList();
}
