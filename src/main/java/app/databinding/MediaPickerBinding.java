/*
 * Holds the six text rows of the media picker as a binding; subclasses find the views and pass
 * them to the constructor, which stores each in the matching final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MediaPickerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The fields are final, so each keeps whatever view, or null, it was given at construction for
     * the binding's whole life.
     */
    public final TextView cancelView;

    public final TextView imagesView;

    public final TextView imageView;

    public final TextView folderView;

    public final TextView videoView;

    public final TextView videoClipView;

    /**
     * Parameters map by position, in the order of the fields.
     */
    public MediaPickerBinding(final Object component, final View root, final TextView cancel, final TextView images, final TextView image, final TextView folder, final TextView video, final TextView videoClip) {
        // 0 means no observable local fields.
        super(component, root, 0);
        this.cancelView = cancel;
        this.imagesView = images;
        this.imageView = image;
        this.folderView = folder;
        this.videoView = video;
        this.videoClipView = videoClip;
    }
}
