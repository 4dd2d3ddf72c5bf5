package com.tortadex.edit;

import android.net.Uri;

import com.tortadex.BaseConfigItem;

/**
 * One layer of the editor's picture: the media it shows and its config.
 */
public class BaseItem {
    public final Uri uri;
    public final BaseConfigItem config = new BaseConfigItem();

    public BaseItem(Uri uri) {
        this.uri = uri;
    }
}
