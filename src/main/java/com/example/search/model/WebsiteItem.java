package com.example.search.model;

/**
 * A website of the search page.
 */
public class WebsiteItem {
    public final String name;
    public final String url;

    public WebsiteItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
