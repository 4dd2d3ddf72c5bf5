package com.tortadex;

/**
 * The adjustable value of one editor layer, 0 to 100.
 */
public class BaseConfigItem {
    public int value = 50;
}
