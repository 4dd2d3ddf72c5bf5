/*
 * Shows only the first file of a layer array as a decoded bitmap; a null or empty array clears the
 * image.
 */
package com.tortadex.preview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

/** Plays a one-layer effect wallpaper; null stops it. */
public class EffectView extends ImageView {
    public EffectView(Context context) {
        super(context);
    }

    public void applyLayers(File[] layers) {
        // `decodeFile` returns null for an unreadable file, which also leaves the view blank.
        setImageBitmap(layers == null || layers.length == 0 ? null : BitmapFactory.decodeFile(layers[0].getPath()));
    }
}
