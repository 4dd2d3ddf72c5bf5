package com.example.search.model;

/** A hot word of the search page and its link, kept without its scheme ("//host/path"). */
public class HotWordInfo {
    public final String word;
    public final String link;

    public HotWordInfo(String word, String link) {
        this.word = word;
        this.link = link;
    }
}
