/*
 * Holds one SVG path command as a type letter with its numeric parameters, and converts elliptical
 * arcs into cubic Bézier curves on an Android Path. arcToCubics maps both end points into a frame
 * where the rotated ellipse is a unit circle and finds the center there. It then measures the
 * start angle and the sweep, maps the center back, and emits one cubicTo for each slice of at most
 * 45 degrees. The path's current point must already be at (x0, y0), since only cubicTo is called.
 */
package graphics.svg;

import android.graphics.Path;

public final class PathCommand {

    public final char type;
    public final float[] params;

    public PathCommand(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /** Appends an elliptical arc from (x0, y0) to (x1, y1) to the path as cubic Bézier segments. */
    public static void arcToCubics(Path path, float x0, float y0, float x1, float y1, float rx, float ry, float angle, boolean largeArc, boolean sweep) {
        double radians = Math.toRadians(angle);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        double currentX = x0;
        double currentY = y0;
        double radiusX = rx;
        // end points mapped into the ellipse's unit-circle space
        double x0p = (currentY * sin + currentX * cos) / radiusX;
        double negX0 = -x0;
        double radiusY = ry;
        double y0p = (currentY * cos + negX0 * sin) / radiusY;
        double endX = x1;
        double endY = y1;
        double x1p = (endY * sin + endX * cos) / radiusX;
        double negX1 = -x1;
        double y1p = (endY * cos + negX1 * sin) / radiusY;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double midX = (x0p + x1p) / 2.0d;
        double midY = (y0p + y1p) / 2.0d;
        double distSq = dy * dy + dx * dx;
        // Equal end points give no arc, so nothing is appended.
        if (distSq == 0.0d) {
            return;
        }
        // For a chord of length d in the unit circle, the center lies sqrt(1 - d²/4) from the
        // chord's midpoint, and disc times d² equals that value squared; disc is negative when d
        // exceeds 2, the diameter.
        double disc = 1.0d / distSq - 0.25d;
        if (disc < 0.0d) {
            // radii too small to reach the end point: scale them up and retry
            float scale = (float) (Math.sqrt(distSq) / 1.99999d);
            arcToCubics(path, x0, y0, x1, y1, rx * scale, ry * scale, angle, largeArc, sweep);
            return;
        }
        double root = Math.sqrt(disc);
        double scaledDx = dx * root;
        double scaledDy = root * dy;
        double cx;
        double cy;
        // The two flags choose which of the two possible centers, one on each side of the chord,
        // is used.
        if (largeArc == sweep) {
            cx = midX - scaledDy;
            cy = midY + scaledDx;
        } else {
            cx = midX + scaledDy;
            cy = midY - scaledDx;
        }
        double eta1 = Math.atan2(y0p - cy, x0p - cx);
        double sweepAngle = Math.atan2(y1p - cy, x1p - cx) - eta1;
        // The sweep is moved by a full turn when its sign disagrees with the sweep flag, so -π/2
        // becomes 3π/2 when sweep is true.
        if (sweep != (sweepAngle >= 0.0d)) {
            if (sweepAngle > 0.0d) {
                sweepAngle -= 6.283185307179586d;
            } else {
                sweepAngle += 6.283185307179586d;
            }
        }
        double scaledCx = cx * radiusX;
        double scaledCy = cy * radiusY;
        // The center is scaled back by the radii and rotated by angle into path coordinates.
        double centerX = scaledCx * cos - scaledCy * sin;
        double centerY = scaledCy * cos + scaledCx * sin;
        // Example: a 3π/2 sweep needs 6 segments of π/4 each.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0d / Math.PI));
        double cosTheta = Math.cos(radians);
        double sinTheta = Math.sin(radians);
        double cosEta = Math.cos(eta1);
        double sinEta = Math.sin(eta1);
        double negRx = -radiusX;
        double negRxCos = negRx * cosTheta;
        double rySin = radiusY * sinTheta;
        // derivX and derivY form the ellipse's tangent at eta1, which sets the first control
        // point.
        double derivX = negRxCos * sinEta - rySin * cosEta;
        double negRxSin = negRx * sinTheta;
        double ryCos = radiusY * cosTheta;
        double derivY = cosEta * ryCos + sinEta * negRxSin;
        double step = sweepAngle / segments;
        int i = 0;
        while (i < segments) {
            double eta2 = eta1 + step;
            double sinEta2 = Math.sin(eta2);
            double cosEta2 = Math.cos(eta2);
            double pointX = radiusX * cosTheta * cosEta2 + centerX - rySin * sinEta2;
            double pointY = ryCos * sinEta2 + (radiusX * sinTheta * cosEta2 + centerY);
            double endDerivX = negRxCos * sinEta2 - rySin * cosEta2;
            double endDerivY = cosEta2 * ryCos + sinEta2 * negRxSin;
            double delta = eta2 - eta1;
            double tan = Math.tan(delta / 2.0d);
            double sinDelta = Math.sin(delta);
            // alpha scales the end tangents into control-point offsets; for a π/4 step it is about
            // 0.265.
            double alpha = (Math.sqrt(tan * 3.0d * tan + 4.0d) - 1.0d) * sinDelta / 3.0d;
            path.cubicTo((float) (derivX * alpha + currentX), (float) (derivY * alpha + currentY), (float) (pointX - alpha * endDerivX), (float) (pointY - alpha * endDerivY), (float) pointX, (float) pointY);
            i++;
            currentX = pointX;
            currentY = pointY;
            eta1 = eta2;
            // The end point and its tangent become the start of the next segment, so consecutive
            // curves join without gaps.
            derivY = endDerivY;
            derivX = endDerivX;
        }
    }
}
