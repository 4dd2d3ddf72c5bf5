/*
 * Stacks every given layer file into one `LayerDrawable`. Each file is decoded to a bitmap, and
 * later files are drawn over earlier ones.
 */
package com.tortadex.preview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import java.io.File;

/** Shows a wallpaper's layer files one over the other; null shows nothing. */
public class LayerPreviewView extends ImageView {
    public LayerPreviewView(Context context) {
        super(context);
    }

    public void setLayers(File[] layers) {
        // Null clears the image, while an empty array still builds an empty `LayerDrawable` that
        // draws nothing.
        if (layers == null) {
            setImageDrawable(null);
            return;
        }
        Drawable[] drawables = new Drawable[layers.length];
        for (int i = 0; i < layers.length; i++) {
            // Each file is decoded in full on the calling thread, so the cost grows with the
            // number and size of the layers.
            drawables[i] = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(layers[i].getPath()));
        }
        setImageDrawable(new LayerDrawable(drawables));
    }
}
