package com.gallery.imageselector;

import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import app.adapters.WrapperDelegate;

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

    /** The picked videos go back through the media sheet's result; with none, the pick ends as a cancelled one. */
    @Override
    protected void done() {
        if (selected.isEmpty()) {
            super.done();
            return;
        }
        new WrapperDelegate(this, 11).onMediaSelectResult(selected);
    }
}
