package com.welrovan.theme.store;

/**
 * A theme of the store, with its likes.
 */
public class ThemeBean {
    public final String name;
    public boolean isLiked;
    public int likeCount;

    public ThemeBean(String name) {
        this.name = name;
    }
}
