/*
 * Maps an animation fraction through a cubic Bézier curve that runs from (0,0) to (1,1), with two
 * inner control points. getInterpolation first solves for the curve parameter t whose x equals the
 * input, using Newton's method. It then evaluates y at that t. The polynomial coefficients are
 * rewritten into the shared polyA, polyB and polyC fields on every call.
 */
package app.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.core.util.Preconditions$zzc;

public final class CubicBezierInterpolator
        implements Interpolator {

    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF polyA;
    public final PointF polyB;
    public final PointF polyC;

    /**
     * The second control point's y is always 1.0. Either x outside [0,1] throws
     * IllegalArgumentException, and all values are narrowed to float.
     */
    public CubicBezierInterpolator(double x1, double y1, double x2) {
        PointF point1 = new PointF((float) x1, (float) y1);
        PointF point2 = new PointF((float) x2, 1.0F);
        this.polyA = new PointF();
        this.polyB = new PointF();
        this.polyC = new PointF();
        if (point1.x < 0.0F || point1.x > 1.0F) {
            throw new IllegalArgumentException(Preconditions$zzc.b(""));
        }
        if (point2.x < 0.0F || point2.x > 1.0F) {
            throw new IllegalArgumentException(Preconditions$zzc.b(""));
        }
        this.controlPoint1 = point1;
        this.controlPoint2 = point2;
    }

    @Override
    public final float getInterpolation(float input) {
        // Newton's method starts from the guess t = input.
        float result = input;
        int i = 1;
        do {
            // This allows at most 13 Newton steps, and the loop stops early once x(t) is within
            // 1e-3 of the input.
            if (i >= 14) {
                break;
            }
            polyC.x = 3.0F * this.controlPoint1.x;
            polyB.x = 3.0F * (this.controlPoint2.x - this.controlPoint1.x) - polyC.x;
            polyA.x = (1.0F - polyC.x) - polyB.x;
            // Despite its name, this holds the residual x(t) − input, not a derivative.
            float derivative = (((polyA.x * result) + polyB.x) * result + polyC.x) * result - input;
            if (Math.abs(derivative) < 1.0E-3D)
                break;
            // Newton step: divide the residual by x'(t) = 3a·t² + 2b·t + c.
            result -= derivative / (result * (result * (3.0F * polyA.x) + (2.0F * polyB.x)) + polyC.x);
            i++;
        } while (true);

        polyC.y = 3.0F * this.controlPoint1.y;
        polyB.y = 3.0F * (this.controlPoint2.y - this.controlPoint1.y) - polyC.y;
        polyA.y = (1.0F - polyC.y) - polyB.y;

        // For EASE_IN_OUT with input 0.5, x(0.5) is 0.5, so t stays 0.5. Then cy=0, by=3 and
        // ay=−2, which gives y = 0.5.
        return result * (result * (result * polyA.y + polyB.y) + polyC.y);
    }

    /**
     * Control points are (0.42, 0) and (0.58, 1).
     */
    public static final CubicBezierInterpolator EASE_IN_OUT;

    static {
        new CubicBezierInterpolator(0.25D, 0.1D, 0.25D);
        new CubicBezierInterpolator(0.0D, 0.0D, 0.58D);
        new CubicBezierInterpolator(0.23D, 1.0D, 0.32D);
        new CubicBezierInterpolator(0.42D, 0.0D, 1.0D);
        EASE_IN_OUT = new CubicBezierInterpolator(0.42D, 0.0D, 0.58D);
    }
}
