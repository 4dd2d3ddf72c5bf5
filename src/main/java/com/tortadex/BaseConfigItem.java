package com.tortadex;

/**
 * One item of a live wallpaper: where its files are and how it is placed, and the adjustable
 * value of an editor layer, 0 to 100.
 */
public class BaseConfigItem {
    public int value = 50;
    public String directory;
    public float scale = 1f;
    public float translateX;
    public float translateY;
    public float translateZ;
    public float rotation;
    public float alpha = 1f;
}
