package m0;

/** Stand-in for ConstraintLayout's LinearCurveFit. */
public final class PiecewiseInterpolator extends CurveBase {

    /**
     * Only stores the arrays, unlike LinearCurveFit, which also precomputes path length.
     */
    public PiecewiseInterpolator(double[] timePoints, double[][] values) {
        this.timePoints = timePoints;
        this.values = values;
    }
}
