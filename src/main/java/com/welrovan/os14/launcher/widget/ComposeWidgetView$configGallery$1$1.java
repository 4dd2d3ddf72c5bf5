package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.net.Uri;

/** The compose widget's gallery picker: keeps the picked photo as "photo_<id>". */
public final class ComposeWidgetView$configGallery$1$1 {
    private final ComposeWidgetView view;

    public ComposeWidgetView$configGallery$1$1(ComposeWidgetView view) {
        this.view = view;
    }

    public void onImagePicked(Uri uri) {
        if (uri != null) {
            view.getContext().getSharedPreferences("compose_widget_pref", Context.MODE_PRIVATE).edit().putString("photo_" + view.widgetId, uri.toString()).apply();
        }
    }
}
