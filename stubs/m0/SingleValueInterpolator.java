package m0;

/** Stand-in for ConstraintLayout's constant CurveFit (one time point). */
public final class SingleValueInterpolator extends CurveBase {
    public double time;
    public double[] value;

    @Override
    public double valueAt(double t, int j) {
        return value == null ? 0.0 : value[j];
    }

    @Override
    public double slopeAt(double t, int j) {
        return 0.0;
    }

    @Override
    public double[] getTimePoints() {
        return new double[]{time};
    }

    @Override
    public int getDimension() {
        return value == null ? 0 : value.length;
    }
}
