package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.widget.ImageView;

import imageloader.ImageRequestManager;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes the photo picked for a compose widget's photo: crops it to the size of the picture shown
 * now, shows it and keeps it in the app's files under the photo's name.
 */
public class ConfigGalleryCallback {
    private final ComposeWidgetView view;
    private final ImageView imageView;
    private final Bitmap current;
    private final String name;

    public ConfigGalleryCallback(ComposeWidgetView view, ImageView imageView, Bitmap current, String name) {
        this.view = view;
        this.imageView = imageView;
        this.current = current;
        this.name = name;
    }

    /** The picked photo; null when the picker was closed without one. */
    public void onImagePicked(Uri uri) {
        if (uri == null) {
            return;
        }
        Context context = view.getContext();
        ImageRequestManager.load(context, uri, new Point(current.getWidth(), current.getHeight()), bitmap -> {
            imageView.setImageBitmap(bitmap);
            try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // The photo shows until the widget is made again.
            }
        });
    }
}
