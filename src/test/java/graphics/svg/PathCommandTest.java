/*
 * Checks PathCommand.arcToCubics, which turns an elliptical arc into cubic segments, by counting
 * its cubicTo calls and where the last one ends. Every arc starts at the origin with equal radii
 * and no rotation.
 */
package graphics.svg;

import static org.junit.Assert.assertEquals;

import android.graphics.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathCommandTest {

    /** Keeps the cubic segments appended to it. */
    static final class RecordingPath extends Path {
        int segments;
        float endX;
        float endY;

        @Override
        public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
            // super is not called, so the path holds no geometry; only the count and the last end
            // point are kept.
            segments++;
            endX = x3;
            endY = y3;
        }
    }

    private static RecordingPath arc(float x1, float y1, float r, boolean largeArc, boolean sweep) {
        RecordingPath path = new RecordingPath();
        PathCommand.arcToCubics(path, 0f, 0f, x1, y1, r, r, 0f, largeArc, sweep);
        return path;
    }

    @Test
    public void arcsEndAtTheirEndPointInEitherDirection() {
        // A half circle is 4 segments, whichever way it turns.
        RecordingPath clockwise = arc(20f, 0f, 10f, false, true);
        assertEquals(4, clockwise.segments);
        assertEquals(20f, clockwise.endX, 1e-3f);
        assertEquals(0f, clockwise.endY, 1e-3f);
        RecordingPath counter = arc(20f, 0f, 10f, false, false);
        assertEquals(4, counter.segments);
        assertEquals(20f, counter.endX, 1e-3f);

        // A short arc turning back still reaches its end point.
        RecordingPath small = arc(2f, 0f, 10f, false, false);
        // From (0,0) to (2,0) with radius 10 the chord is 2, so the short arc spans 2·asin(0.1),
        // about 11.5 degrees, and one segment is enough.
        assertEquals(1, small.segments);
        assertEquals(2f, small.endX, 1e-3f);
        assertEquals(0f, small.endY, 1e-3f);
    }

    @Test
    public void radiiTooSmallAreScaledUpAndEqualPointsAddNothing() {
        // Radius 1 cannot span a chord of 20, so it is scaled up to 10 and the arc becomes the
        // same half circle as above.
        RecordingPath path = arc(20f, 0f, 1f, false, true);
        assertEquals(20f, path.endX, 1e-2f);
        assertEquals(0f, path.endY, 1e-2f);
        assertEquals(0, arc(0f, 0f, 5f, false, true).segments);
    }
}
