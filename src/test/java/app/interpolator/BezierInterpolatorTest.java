/*
 * Samples BezierInterpolator in a Robolectric run that uses native graphics. Inputs below 0 clamp
 * to 0 and inputs above 1 clamp to 1. Two inner points must match the ease curve to within 0.01.
 * Stepping x by 0.05 across the open interval must give outputs that never decrease.
 */
package app.interpolator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BezierInterpolatorTest {

    @Test
    public void followsTheEaseCurve() {
        BezierInterpolator interpolator = new BezierInterpolator();
        assertEquals(0f, interpolator.getInterpolation(-0.5f), 0f);
        assertEquals(0f, interpolator.getInterpolation(0f), 0f);
        assertEquals(1f, interpolator.getInterpolation(1f), 0f);
        assertEquals(1f, interpolator.getInterpolation(2f), 0f);
        // cubic-bezier(0.25, 0.1, 0.25, 1) at x = 0.5 and x = 0.25
        assertEquals(0.8024f, interpolator.getInterpolation(0.5f), 0.01f);
        assertEquals(0.4085f, interpolator.getInterpolation(0.25f), 0.01f);
        // Starting from 0 makes the first loop check y >= 0.
        float previous = 0f;
        for (float x = 0.05f; x < 1f; x += 0.05f) {
            float y = interpolator.getInterpolation(x);
            assertTrue(y >= previous);
            previous = y;
        }
    }
}
