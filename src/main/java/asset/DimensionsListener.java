package asset;

import android.graphics.Point;

/** Told an image's raw size, or null when it could not be read. */
public interface DimensionsListener {
    void onDimensionsDecoded(Point size);
}
