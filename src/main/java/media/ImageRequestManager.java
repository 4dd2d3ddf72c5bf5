package media;

import android.app.Activity;

import asset.DimensionsListener;

/** A wallpaper's image, which tells its raw size to a listener. */
public abstract class ImageRequestManager {
    public abstract void request(Activity activity, DimensionsListener listener);
}
