package app.chat.support;

import com.google.android.material.shape.ShapeAppearanceModel;

/** Builder of a shape appearance (Material's ShapeAppearanceModel.Builder as the app calls it). */
public class o_2 {
    private float cornerSize;

    public o_2(ShapeAppearanceModel model) {
        this.cornerSize = model == null ? 0f : model.a;
    }

    /** setAllCornerSizes. */
    public o_2 d(float size) {
        this.cornerSize = size;
        return this;
    }

    /** build. */
    public ShapeAppearanceModel a() {
        return new ShapeAppearanceModel(cornerSize);
    }
}
