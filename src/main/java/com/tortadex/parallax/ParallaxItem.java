package com.tortadex.parallax;

import com.tortadex.LiveEffectItem;

/**
 * A parallax layer: images from a folder, moved as its settings text (source) says.
 */
public class ParallaxItem extends LiveEffectItem {
    public String dirPath;
    public String source;
    public String path;
    public String[] images;

    public void setImages(String[] images) {
        this.images = images;
    }
}
