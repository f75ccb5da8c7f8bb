/*
 * Draws a gray ring inset 2 px inside half the view's shorter side and a blue disc whose radius is
 * that ring's radius times progress, so 0 shows an empty ring and 1 a full disc; the checked field
 * is not read when drawing.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A check box drawn flat; progress (0..1) animates between unchecked and checked. */
public class FlatCheckBox extends View {
    public float progress;
    public boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlatCheckBox(Context context) {
        this(context, null);
    }

    public FlatCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - 2, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF1E88E5"));
        // E.g. a 48 px view at progress 0.5: r is 24, so the fill radius is (24 - 2) * 0.5 = 11.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (r - 2) * progress, paint);
    }
}
