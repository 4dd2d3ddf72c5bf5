package com.gallery.imageselector;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * Picks videos from the device's media, as ImageSelectorActivity picks images.
 */
public class VideoSelectorActivity extends ImageSelectorActivity {

    @Override
    protected Uri mediaUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }
}
