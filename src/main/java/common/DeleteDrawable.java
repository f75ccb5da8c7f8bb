/*
 * Draws an X from two round-capped strokes centered in the bounds. Its size comes from the smaller
 * side, so the X stays square in non-square bounds. The color is read from the public color field
 * on every draw, while alpha and the color filter go to the shared paint.
 */
package common;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A cross in {@link #color}, shown on a selected-user chip that the next backspace removes. */
public class DeleteDrawable extends Drawable {
    public int color = 0xFFFFFFFF;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DeleteDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Bounds with zero or negative width or height draw nothing.
        float size = Math.min(b.width(), b.height());
        if (size <= 0) {
            return;
        }
        paint.setColor(color);
        // The stroke is a twelfth of the side but never below 2 px; e.g. 48 px gives 4 px, and 18
        // px gives 1.5, raised to 2.
        paint.setStrokeWidth(Math.max(2f, size / 12f));
        float inset = size * 0.3f;
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        // Each arm reaches size/2 minus 30% of size, which is 20% of size from the center; at 48
        // px the lines run 9.6 px each way.
        float half = size / 2f - inset;
        canvas.drawLine(cx - half, cy - half, cx + half, cy + half, paint);
        canvas.drawLine(cx - half, cy + half, cx + half, cy - half, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return 48;
    }

    @Override
    public int getIntrinsicHeight() {
        return 48;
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
        // TRANSLUCENT because only the strokes are painted and the rest shows through.
        return PixelFormat.TRANSLUCENT;
    }
}
