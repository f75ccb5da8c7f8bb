package com.google.android.material.shape;

import app.chat.support.o_2;

/** Stand-in for Material's ShapeAppearanceModel: keeps the corner size; g() is toBuilder. */
public class ShapeAppearanceModel {
    public final float a;

    public ShapeAppearanceModel() {
        this(0f);
    }

    public ShapeAppearanceModel(float cornerSize) {
        this.a = cornerSize;
    }

    /** toBuilder */
    public o_2 g() {
        return new o_2(this);
    }
}
