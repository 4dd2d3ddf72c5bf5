package com.example.search;

import android.app.Activity;

/** The search page. */
public class SearchActivity extends Activity {
}
