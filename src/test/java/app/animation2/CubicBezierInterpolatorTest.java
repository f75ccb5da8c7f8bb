/*
 * Checks the shared ease-in-out cubic Bézier curve: its fixed endpoints and midpoint, a slow
 * start, mirror symmetry and steady growth. Also checks that an out-of-range constructor value is
 * rejected.
 */
package app.animation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ease-in-out curve the progress spinner animates with. */
@RunWith(RobolectricTestRunner.class)
public class CubicBezierInterpolatorTest {

    @Test
    public void easeInOutRunsFromZeroToOneSymmetrically() {
        CubicBezierInterpolator curve = CubicBezierInterpolator.EASE_IN_OUT;
        assertEquals(0f, curve.getInterpolation(0f), 1e-3f);
        assertEquals(1f, curve.getInterpolation(1f), 1e-3f);
        assertEquals(0.5f, curve.getInterpolation(0.5f), 1e-3f);
        // slow at the ends, symmetric about the middle
        assertTrue(curve.getInterpolation(0.1f) < 0.1f);
        // Symmetry about the point (0.5, 0.5): f(0.8) must equal 1 − f(0.2) within the tolerance.
        assertEquals(1f - curve.getInterpolation(0.2f), curve.getInterpolation(0.8f), 1e-3f);
        float last = 0f;
        // Twenty evenly spaced samples must never decrease.
        for (int i = 1; i <= 20; i++) {
            float value = curve.getInterpolation(i / 20f);
            assertTrue(value >= last);
            last = value;
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void controlPointOutsideTheUnitRangeIsRefused() {
        // The value 1.5 lies outside 0..1, so the constructor must throw.
        new CubicBezierInterpolator(1.5, 0, 0.5);
    }
}
