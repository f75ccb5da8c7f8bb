package transform;

import android.content.Context;

import com.bumptech.glide.load.engine.x_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import load.Transformation;

/** Stand-in for Glide's MultiTransformation: applies its transformations in order. */
public final class CombinedTransformation implements Transformation {
    public final List<Object> transformations;

    /**
     * Glide throws on an empty collection; this stub accepts it, and transform then returns the
     * resource unchanged.
     */
    public CombinedTransformation(Collection<?> transformations) {
        this.transformations = new ArrayList<>(transformations);
    }

    @Override
    public x_2 transform(Context context, x_2 resource, int outWidth, int outHeight) {
        x_2 current = resource;
        for (Object transformation : transformations) {
            if (transformation instanceof Transformation) {
                current = ((Transformation) transformation).transform(context, current, outWidth, outHeight);
            }
        }
        return current;
    }
}
