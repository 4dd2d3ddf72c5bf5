/*
 * Holds ready-made references to the widgets of one screen layout: image views, text labels,
 * linear panels, a seek bar, a play view, a GL surface and a texture-coordinate view. A generated
 * subclass or inflater looks the views up once and passes them to the constructor. Callers then
 * read the public final fields instead of searching the view tree by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tortadex.picmotion.TestGLSurfaceView;
import com.tortadex.picmotion.TextureCoordinateView;
import com.tortadex.views.PlayView;

/**
 * Abstract so that a concrete binding supplies the inflate and bind logic; this class only fixes
 * the set of view fields.
 */
public abstract class PictureMotionBinding extends ViewDataBinding {
    public final ImageView previewImage;

    public final ImageView thumbnail;

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    public final LinearLayout optionsPanel;

    public final LinearLayout effectPanel;

    public final LinearLayout speedPanel;

    public final LinearLayout colorPanel;

    public final PlayView playView;

    public final ImageView playButton;

    public final LinearLayout controlsPanel;

    public final ImageView closeButton;

    public final TextView durationText;

    public final ImageView shareButton;

    public final LinearLayout bottomBar;

    public final SeekBar progressBar;

    public final TestGLSurfaceView glSurface;

    public final TextureCoordinateView textureView;

    /**
     * Every argument is stored as given, with no null check, so a view missing from the layout
     * shows up later as a null field.
     */
    public PictureMotionBinding(Object component, View view, ImageView previewImage, ImageView thumbnail, TextView titleText, ConstraintLayout rootLayout, LinearLayout optionsPanel, LinearLayout effectPanel, LinearLayout speedPanel, LinearLayout colorPanel, PlayView playView, ImageView playButton, LinearLayout controlsPanel, ImageView closeButton, TextView durationText, ImageView shareButton, LinearLayout bottomBar, SeekBar progressBar, TestGLSurfaceView glSurface, TextureCoordinateView textureView) {
        // A local field count of zero tells ViewDataBinding that no observable variables are
        // tracked for this binding.
        super(component, view, 0);
        this.previewImage = previewImage;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.optionsPanel = optionsPanel;
        this.effectPanel = effectPanel;
        this.speedPanel = speedPanel;
        this.colorPanel = colorPanel;
        this.playView = playView;
        this.playButton = playButton;
        this.controlsPanel = controlsPanel;
        this.closeButton = closeButton;
        this.durationText = durationText;
        this.shareButton = shareButton;
        this.bottomBar = bottomBar;
        this.progressBar = progressBar;
        this.glSurface = glSurface;
        this.textureView = textureView;
    }
}
