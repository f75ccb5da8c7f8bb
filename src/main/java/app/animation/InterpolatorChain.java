/*
 * Wraps a path curve so that, when two or more key points are given, the curve is replayed inside
 * each segment between neighbouring points and scaled to fit it; otherwise the curve maps the
 * whole input.
 */
package app.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorChain implements Interpolator {
    public final PathInterpolator curve;
    public float[] keyPoints;

    public InterpolatorChain(PathInterpolator interpolator, float... points) {
        this.curve = interpolator;
        this.keyPoints = points;
    }

    @Override
    public final float getInterpolation(float elapsed) {
        // Applies the curve within the key-point segment that contains the input
        if (keyPoints.length > 1) {
            int index = 0;
            while (index < keyPoints.length - 1) {
                float start = keyPoints[index];
                float end = keyPoints[index + 1];
                float range = end - start;
                if (elapsed >= start && elapsed <= end) {
                    // For points 0, 0.5, 1 and input 0.75, the second segment matches: (0.75 −
                    // 0.5) / 0.5 = 0.5, so the result is curve(0.5) × 0.5 + 0.5.
                    return (curve.getInterpolation((elapsed - start) / range) * range) + start;
                }
                index++;
            }
        }
        // Reached when an input lies outside every segment or fewer than two points were given.
        return curve.getInterpolation(elapsed);
    }
}
