package com.tortadex.photo;

import com.tortadex.BaseConfigItem;

/**
 * A photo in a live wallpaper: a file, or the app's own picture when useResource is set.
 */
public class PhotoItem extends BaseConfigItem {
    public boolean useResource;
    public String imagePath;
}
