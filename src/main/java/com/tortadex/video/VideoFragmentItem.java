package com.tortadex.video;

import com.tortadex.LiveEffectItem;

/**
 * A video layer: a local file, or one to download.
 */
public class VideoFragmentItem extends LiveEffectItem {
    public String source;
    public boolean downloadable;
    public boolean local;
}
