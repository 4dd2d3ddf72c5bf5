package preview;

import android.graphics.Bitmap;

import media.Asset;

/** Loads a wallpaper's image for its preview. */
public interface AssetLoader {
    Bitmap load(Asset asset);
}
