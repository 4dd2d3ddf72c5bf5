package com.example.search;

/**
 * The websites card of the search page.
 */
public class WebsiteCard {
    public final SearchActivity activity;

    public WebsiteCard(SearchActivity activity) {
        this.activity = activity;
    }
}
