package com.gallery.imageselector;

import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Picks videos from the device's media, as ImageSelectorActivity picks images.
 */
public class VideoSelectorActivity extends ImageSelectorActivity {
    /** The videos picked in the media sheet. */
    public ArrayList mediaList = new ArrayList();

    @Override
    protected Uri mediaUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }
}
