package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

import app.compose.widget.WidgetClickListener;
import freestyle.FreeStyleStateHolder;
import imageloader.ImageRequestManager;

import java.io.File;

/**
 * A widget that the user composes from one of several kinds; settings.ComposeWidgetTypes keeps
 * its kind per widget. The Photo kind shows a photo that a tap lets the user pick.
 */
public class ComposeWidgetView extends LauncherKKWidgetHostView {
    /** The photos of the compose widgets in the app's files start with this. */
    public static final String PHOTO_PREFIX = "compose_photo_";

    public int widgetId;
    String type;
    private FreeStyleStateHolder mFreeStyleView;
    private ImageView mPhotoView;

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the widget as the given kind. */
    public void updateType(String type) {
        this.type = type;
        if (mFreeStyleView == null) {
            mFreeStyleView = new FreeStyleStateHolder(getContext(), widgetId);
            addView(mFreeStyleView);
        }
        mFreeStyleView.refresh();
        configGallery(type.equals(getResources().getStringArray(R.array.compose_widget_types)[2]));
    }

    /** The photo, over the rest; made the first time the widget shows the Photo kind. */
    private void configGallery(boolean shown) {
        if (mPhotoView == null && shown) {
            mPhotoView = new ImageView(getContext());
            mPhotoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int side = getResources().getDisplayMetrics().widthPixels / 2;
            Bitmap empty = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            empty.eraseColor(0xFF8E8E93);
            mPhotoView.setImageBitmap(empty);
            String name = PHOTO_PREFIX + widgetId + ".png";
            mPhotoView.setOnClickListener(new WidgetClickListener(this, mPhotoView, empty, name));
            addView(mPhotoView);
            File saved = new File(getContext().getFilesDir(), name);
            if (saved.exists()) {
                ImageRequestManager.load(getContext(), Uri.fromFile(saved), new Point(side, side), mPhotoView::setImageBitmap);
            }
        }
        if (mPhotoView != null) {
            mPhotoView.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    public FreeStyleStateHolder getFreeStyleWidgetView() {
        return mFreeStyleView;
    }
}
