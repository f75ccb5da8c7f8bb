package transform;

import load.Transformation;

/** Stand-in for Glide's UnitTransformation: leaves the resource as it is. */
public final class DefaultTransformation implements Transformation {
    public static final DefaultTransformation INSTANCE = new DefaultTransformation();

    private DefaultTransformation() {
    }
}
