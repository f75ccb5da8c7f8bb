/*
 * Every curve here interpolates linearly between its time points and holds the end values outside
 * them, while ConstraintLayout's monotonic curve fit uses cubic Hermite interpolation between
 * points.
 */
package m0;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.text.a0_2;

import app.callback2.LayoutHelper;

/** Stand-in for ConstraintLayout's CurveFit base: the layout members of LayoutHelper do nothing, the curve members interpolate linearly between the time points. */
public abstract class CurveBase extends LayoutHelper {
    public double[] timePoints = new double[0];
    public double[][] values = new double[0][];

    /** Value of dimension {@code j} at time {@code t}. */
    public double valueAt(double t, int j) {
        int n = timePoints.length;
        if (n == 0) {
            return 0.0;
        }
        if (n == 1 || t <= timePoints[0]) {
            return values[0][j];
        }
        if (t >= timePoints[n - 1]) {
            return values[n - 1][j];
        }
        for (int i = 0; i < n - 1; i++) {
            if (t <= timePoints[i + 1]) {
                double span = timePoints[i + 1] - timePoints[i];
                double f = span == 0 ? 0 : (t - timePoints[i]) / span;
                return values[i][j] + f * (values[i + 1][j] - values[i][j]);
            }
        }
        return values[n - 1][j];
    }

    /** Slope of dimension {@code j} at time {@code t}. */
    public double slopeAt(double t, int j) {
        // The slope is the chord of the segment holding t, so it is constant across each segment,
        // unlike the smooth Hermite derivative of the monotonic fit.
        int n = timePoints.length;
        if (n < 2) {
            return 0.0;
        }
        int i = 0;
        while (i < n - 2 && t > timePoints[i + 1]) {
            i++;
        }
        double span = timePoints[i + 1] - timePoints[i];
        return span == 0 ? 0 : (values[i + 1][j] - values[i][j]) / span;
    }

    @Override
    public double getX(double t) {
        return valueAt(t, 0);
    }

    @Override
    public void evaluate(double t, double[] v) {
        getPositionArray(t, v);
    }

    @Override
    public void getPositionArray(double t, double[] v) {
        if (v == null) {
            return;
        }
        for (int j = 0; j < v.length && j < getDimension(); j++) {
            v[j] = valueAt(t, j);
        }
    }

    @Override
    public void getVelocity(double t, float[] v) {
        if (v == null) {
            return;
        }
        for (int j = 0; j < v.length && j < getDimension(); j++) {
            v[j] = (float) slopeAt(t, j);
        }
    }

    @Override
    public double getDerivative(double t) {
        return slopeAt(t, 0);
    }

    @Override
    public double[] getTimePoints() {
        return timePoints;
    }

    @Override
    public int getDimension() {
        return values.length == 0 || values[0] == null ? 0 : values[0].length;
    }

    @Override
    public void applyMargin(ViewGroup.MarginLayoutParams params, int value) {
    }

    @Override
    public void applyMarginRange(ViewGroup.MarginLayoutParams params, int start, int end) {
    }

    @Override
    public int measureMargin(ViewGroup.MarginLayoutParams params) {
        return 0;
    }

    @Override
    public float getFraction(int progress) {
        return 0f;
    }

    @Override
    public int getMarginEnd(ViewGroup.MarginLayoutParams params) {
        return 0;
    }

    @Override
    public int getMaxOffset() {
        return 0;
    }

    @Override
    public int getMinOffset() {
        return 0;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void setCallback(a0_2 observer) {
    }

    @Override
    public int getScrollRange() {
        return 0;
    }

    @Override
    public boolean isOverlapping(float percentage) {
        return false;
    }

    @Override
    public int getAnchorOffset(CoordinatorLayout layout) {
        return 0;
    }

    @Override
    public int getCurrentOffset() {
        return 0;
    }

    @Override
    public boolean isFlinging(float velocity, float touchlessSlop) {
        return false;
    }

    @Override
    public boolean canChildScrollUp(View target) {
        return false;
    }

    @Override
    public int getViewOffset(View child) {
        return 0;
    }

    @Override
    public boolean canScroll(View child, float scroll) {
        return false;
    }

    @Override
    public void onError(Throwable exception) {
    }
}
