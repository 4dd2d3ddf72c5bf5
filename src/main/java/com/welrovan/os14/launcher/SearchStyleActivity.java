package com.welrovan.os14.launcher;

import android.app.Activity;
import android.os.Bundle;

/**
 * The settings of the search widget's look.
 */
public class SearchStyleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_style_activity);
    }
}
