package asset;

import android.graphics.Point;

/**
 * Told an image's size, or null when it cannot be read.
 */
public interface DimensionsReceiver {
    void onDimensionsResult(Point size);
}
