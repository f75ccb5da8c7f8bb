package interpolation;

import android.view.animation.Interpolator;

/**
 * Interpolator backed by a lookup table of evenly spaced output values.
 * Inputs at or below 0 map to 0, inputs at or above 1 map to 1, and values in between are
 * linearly interpolated between neighbouring table entries.
 */
public abstract class LookupInterpolator implements Interpolator {

  public final float[] values;
  public final float step;

  public LookupInterpolator(final float[] values) {
    this.values = values;
    this.step = 1f / (values.length - 1);
  }

  @Override
  public final float getInterpolation(final float input) {
    if (input >= 1f) {
      return 1f;
    }

    if (input <= 0f) {
      return 0f;
    }

    final int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
    final float step = this.step;

    final float quantizedValue = step * position;
    final float nextValue = values[position + 1] - values[position];

    return values[position] + ((input - quantizedValue) / step) * nextValue;
  }
}
