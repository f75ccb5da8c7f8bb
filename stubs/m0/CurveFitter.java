package m0;

/** Stand-in for ConstraintLayout's MonotonicCurveFit (interpolated linearly here). */
public final class CurveFitter extends CurveBase {
    public double[] buffer;
}
