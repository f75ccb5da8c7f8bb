/*
 * Clips the image view's drawing to a rounded rectangle whose four corner radii are set in pixels
 * by setCorners; the clip path is rebuilt from the current size on every draw, so resizing needs
 * no extra call.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view with rounded corners (top-left, top-right, bottom-right, bottom-left radii in pixels). */
public class FilterImageView extends ImageView {
    private final float[] radii = new float[8];
    private final Path path = new Path();

    public FilterImageView(Context context) {
        this(context, null);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCorners(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // addRoundRect takes an x and y radius per corner, clockwise from top-left, so each corner
        // gets the same value twice for circular corners.
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        // save and restore confine the clip to the image's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
