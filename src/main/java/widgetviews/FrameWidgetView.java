/*
 * Shows a picked photo inside a border whose color comes from the frame name saved for this widget
 * id. A tap starts PhotoWidgetView's picker with copyPhoto as the callback. copyPhoto copies the
 * image into the app's files directory and saves the copy's path. While attached, the view listens
 * to the whole preference file, so a saved change to the frame name or path redraws it through
 * showFrame. The listener is added on attach and removed on detach.
 */
package widgetviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.welrovan.os14.launcher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import click.PhotoWidgetView;

/**
 * The photo-frame widget (8030): a photo in the frame that the widget's editor picked; a tap
 * lets the user pick the photo, which is copied into the app's files. Both are kept in
 * "widget_box_pref" as "frame_widget_<id>_frame_name" and "frame_widget_<id>_photo_path".
 */
public class FrameWidgetView extends framewidget.FrameWidgetView implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Indexed by the frame name's position in R.array.frame_names; an unknown or empty name uses
     * the first color.
     */
    static final int[] FRAME_COLORS = {0xFF6D4C41, 0xFFFFFFFF, 0xFF000000};
    private final int mId;
    private final ImageView mPhoto;
    private final SharedPreferences mPrefs;

    public FrameWidgetView(Context context, int id) {
        super(context);
        mId = id;
        mPrefs = context.getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE);
        mPhoto = new ImageView(context);
        mPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPhoto.setBackgroundColor(0xFF8E8E93);
        addView(mPhoto);
        setPadding(16, 16, 16, 16);
        setOnClickListener(v -> PhotoWidgetView.pickPicture(getContext(), "frame_widget_" + mId, this::copyPhoto));
    }

    void copyPhoto(Uri uri) {
        // There is one file per widget id, so a later pick overwrites the earlier copy in place.
        File file = new File(getContext().getFilesDir(), "frame_widget_" + mId + ".jpg");
        try (InputStream in = getContext().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On a read or write error the path is not saved.
            return;
        }
        mPrefs.edit().putString("frame_widget_" + mId + "_photo_path", file.getPath()).apply();
    }

    /** Shows the frame and photo that are kept; frameData is the frame's name. */
    void showFrame() {
        frameData = mPrefs.getString("frame_widget_" + mId + "_frame_name", "");
        String[] frames = getResources().getStringArray(R.array.frame_names);
        int frame = Arrays.asList(frames).indexOf(frameData);
        // Math.max turns indexOf's -1 into 0; a name at index 2, for instance, gives black.
        setBackgroundColor(FRAME_COLORS[Math.max(frame, 0)]);
        String path = mPrefs.getString("frame_widget_" + mId + "_photo_path", null);
        // With no saved path the image is cleared; decodeFile gives null for an unreadable file,
        // which clears it too.
        mPhoto.setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A change to any key in widget_box_pref, including another widget's, redraws, because
        // showFrame reads everything afresh.
        showFrame();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPrefs.registerOnSharedPreferenceChangeListener(this);
        // Also drawn on attach, since changes made while detached were not heard.
        showFrame();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPrefs.unregisterOnSharedPreferenceChangeListener(this);
    }
}
