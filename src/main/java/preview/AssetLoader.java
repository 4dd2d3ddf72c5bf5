package preview;

import android.graphics.Bitmap;

import media.ImageRequestManager;

/** Loads a wallpaper's image for its preview. */
public interface AssetLoader {
    Bitmap load(ImageRequestManager asset);
}
