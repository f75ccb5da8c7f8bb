package app.shape;

import android.content.Context;

/** A shape appearance read from a style and its overlay (plain: the ids only). */
public final class ShapeModels {
    public final int shapeAppearance;
    public final int shapeAppearanceOverlay;

    private ShapeModels(int shapeAppearance, int shapeAppearanceOverlay) {
        this.shapeAppearance = shapeAppearance;
        this.shapeAppearanceOverlay = shapeAppearanceOverlay;
    }

    public static ShapeModels builder(Context context, int shapeAppearance, int shapeAppearanceOverlay) {
        return new ShapeModels(shapeAppearance, shapeAppearanceOverlay);
    }

    public ShapeModels build() {
        return this;
    }
}
