package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.material.shape.ShapeAppearanceModel;

/** Stand-in for Material's ShapeableImageView: an ImageView that keeps its shape model (the shape is not drawn). */
public class ShapeableImageView extends ImageView {
    private ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel();

    public ShapeableImageView(Context context) {
        super(context);
    }

    /**
     * Ignores shape attributes in attrs, which Material's constructor reads into the model.
     */
    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeAppearanceModel getShapeAppearanceModel() {
        return shapeAppearanceModel;
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        this.shapeAppearanceModel = model;
        invalidate();
    }
}
