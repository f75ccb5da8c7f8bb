/*
 * Draws a white, anti-aliased ring arc that starts at the top and sweeps clockwise by 360 degrees
 * times progress. Setting the progress field does not redraw the ring; the drawable has to be
 * invalidated for a change to show.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A ring that fills clockwise with the progress (0..1). */
public class ProgressDrawable extends Drawable {
    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ProgressDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // The stroke is a twelfth of the shorter side, but at least 2 px, so 96×120 bounds give 8
        // px.
        float stroke = Math.max(2f, Math.min(b.width(), b.height()) / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(b.left + stroke, b.top + stroke, b.right - stroke, b.bottom - stroke);
        // Progress is clamped to 0..1, so 0.25 sweeps 90°, 1.5 a full circle and -0.2 nothing.
        canvas.drawArc(oval, -90f, 360f * Math.max(0f, Math.min(1f, progress)), false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
