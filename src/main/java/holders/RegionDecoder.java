/*
 * Declares a decoder that reports one image's full size and decodes a rectangle of it into a
 * Bitmap with the given options.
 */
package holders;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/** Decodes regions of one image. */
public interface RegionDecoder {
    int getWidth();

    int getHeight();

    Bitmap decodeRegion2(Rect rect, BitmapFactory.Options options);
}
