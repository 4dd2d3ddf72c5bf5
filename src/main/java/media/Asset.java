package media;

import android.app.Activity;
import android.widget.ImageView;

import asset.BitmapReceiver;
import asset.DimensionsListener;

/** A wallpaper's image, which tells its raw size to a listener and decodes its bitmap. */
public abstract class Asset {
    public abstract void request(Activity activity, DimensionsListener listener);

    /** Decodes the image at the size; an image that cannot be decoded gives null. */
    public void loadBitmap(int width, int height, BitmapReceiver receiver) {
        receiver.onBitmapDecoded(null);
    }

    /** Shows the image in the view over the background colour, or the fallback colour when it cannot be read. */
    public void into(Activity activity, ImageView view, int backgroundColor, int fallbackColor) {
        view.setBackgroundColor(backgroundColor);
        request(activity, size -> {
            if (size == null) {
                view.setBackgroundColor(fallbackColor);
                return;
            }
            loadBitmap(size.x, size.y, bitmap -> activity.runOnUiThread(() -> {
                if (bitmap == null) {
                    view.setBackgroundColor(fallbackColor);
                } else {
                    view.setImageBitmap(bitmap);
                }
            }));
        });
    }
}
