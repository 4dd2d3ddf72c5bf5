package com.gallery.imageselector;

import android.app.Activity;
import android.view.View;

/**
 * Picks images; the preview shows as its animation starts.
 */
public class ImageSelectorActivity extends Activity {
    public View previewContainer;
}
