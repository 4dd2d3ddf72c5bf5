package com.welrovan.theme.store;

import android.view.View;
import android.widget.EditText;

/**
 * The views of the theme search: the input, the results, and the earlier searches.
 */
public class ThemeSearchBar {
    public final EditText searchInput;
    public final View searchResults;
    public final View searchHistory;

    ThemeSearchBar(EditText searchInput, View searchResults, View searchHistory) {
        this.searchInput = searchInput;
        this.searchResults = searchResults;
        this.searchHistory = searchHistory;
    }
}
