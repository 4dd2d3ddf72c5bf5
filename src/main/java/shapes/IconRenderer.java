package shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Draws app icons into an icon shape; iconCache marks the bitmaps it has made.
 */
public class IconRenderer {
    public static final Map<Bitmap, Boolean> iconCache = new WeakHashMap<>();
    public static final Set<String> excludedPackages = new HashSet<>();
    public static Bitmap.Config renderConfig = Bitmap.Config.ARGB_8888;

    /** The icon of the package's class drawn scaled into the shape. */
    public Bitmap renderIcon(String packageName, String className, Bitmap icon, ShapeDescriptor shape, RenderOptions options, float scale, int flags) {
        int w = icon.getWidth();
        int h = icon.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, renderConfig);
        Canvas canvas = new Canvas(out);
        Path path = IconShapeManager.createShapePath(shape);
        Matrix matrix = new Matrix();
        matrix.setScale(w * scale, h * scale);
        path.transform(matrix);
        canvas.clipPath(path);
        canvas.drawBitmap(icon, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        iconCache.put(out, Boolean.TRUE);
        return out;
    }

    /** The bitmap's layer: its centre and corner colours in the default shape. */
    public static void extractLayers(Bitmap bitmap, ShapeLayer[] layers) {
        layers[0] = new ShapeLayer(1.0f, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2),
                bitmap.getPixel(0, 0), ShapeDescriptor.defaultShape, 0);
    }
}
