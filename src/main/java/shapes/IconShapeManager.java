package shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import shapeconfig.IconShapeConfig;

/**
 * The current icon shape and its outline, and the masking of a bitmap by a shape.
 */
public class IconShapeManager {
    public static IconShapeConfig config = new IconShapeConfig();
    public static ShapeDescriptor currentShape;
    public static Path shapePath;

    /** The shape's outline in a 1 by 1 square. */
    public static Path createShapePath(ShapeDescriptor shape) {
        Path path = new Path();
        path.addRoundRect(0, 0, 1, 1, shape.corner, shape.corner, Path.Direction.CW);
        return path;
    }

    /** The bitmap cut to the shape, scaled by the layer and drawn at its alpha; flag -1 leaves it whole. */
    public static Bitmap applyShape(ShapeDescriptor shape, Bitmap bitmap, Bitmap.Config config, ShapeLayer layer, int flag, RenderOptions options) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(out);
        if (flag != -1) {
            Path path = createShapePath(shape);
            Matrix matrix = new Matrix();
            matrix.setScale(w * layer.scale, h * layer.scale);
            matrix.postTranslate(w * (1 - layer.scale) / 2, h * (1 - layer.scale) / 2);
            path.transform(matrix);
            canvas.clipPath(path);
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(Math.round(layer.alpha * 255));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }
}
