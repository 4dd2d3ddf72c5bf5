/*
 * Builds a lookup table by walking a cubic Bezier curve from (0,0) to (1,1) at equal arc-length
 * steps and storing each point's x and y. getInterpolation binary-searches the x table for the
 * input and blends linearly between the two neighbouring y samples.
 */
package app.interpolator;

import numeric.Interpolations;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * A Bezier interpolator created according to the specified Bezier curve by discrete sampling.
 */
public final class BezierInterpolator implements Interpolator {

    public final float[] xValues;
    public final float[] yValues;

    public BezierInterpolator() {
        final Path path = new Path();
        path.moveTo(0f, 0f);
        // The control x values 0, 0.25, 0.25 and 1 never decrease, so the sampled xValues stay
        // sorted as the binary search needs.
        path.cubicTo(0.25f, 0.10f, 0.25f, 1f, 1f, 1f);

        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float length = pathMeasure.getLength();

        // Truncated to an int. A path length of 1.5 gives 750 intervals and 751 stored points,
        // including both ends.
        final int sampleCount = (int) (length / 0.002f);
        xValues = new float[sampleCount + 1];
        yValues = new float[sampleCount + 1];

        final float[] position = new float[2];

        for (int i = 0; i <= sampleCount; i++) {
            pathMeasure.getPosTan(i * length / sampleCount, position, null);

            xValues[i] = position[0];
            yValues[i] = position[1];
        }
    }

    @Override
    public final float getInterpolation(float x) {
        if (x <= 0f) {
            return 0f;
        } else if (x >= 1f) {
            return 1f;
        }

        // binary search
        int low = 0, high = xValues.length - 1, median;

        // Keeps xValues[low] <= x < xValues[high]; the first and last samples at 0 and 1 hold this
        // at the start.
        while (high - low > 1) {
            median = (low + high) / 2;
            if (x < xValues[median]) {
                high = median;
            } else {
                low = median;
            }
        }

        final float delta = xValues[high] - xValues[low];
        // Neighbouring samples can share an x value, so this avoids dividing by zero.
        if (delta == 0f) {
            return yValues[low];
        }

        // The fraction is how far x lies between the two samples: with low x 0.40, high x 0.41 and
        // input 0.405, it is 0.5.
        return Interpolations.lerp(yValues[high], yValues[low], (x - xValues[low]) / delta, yValues[low]);
    }
}
