package p7;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.LayoutBinding;

/**
 * The binding of layout wallpaper_wall_preview_layout.
 */
public class WallpaperPreviewLayoutBinding extends LayoutBinding {

    public WallpaperPreviewLayoutBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
