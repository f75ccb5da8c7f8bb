package widget;

import android.view.animation.Interpolator;

/** The cross-fade curve of a fading text layout (ease in and out). */
public class FadeInterpolator implements Interpolator {
    public static final FadeInterpolator DEFAULT = new FadeInterpolator();

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
