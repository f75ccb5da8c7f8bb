/*
 * An ImageSpan that centres its drawable vertically on the text line and adds horizontal padding.
 * getSize widens the span by that padding and stretches the line metrics so a tall image fits.
 * draw then translates the canvas to the centred spot. Both use the drawable's bounds, so those
 * bounds must be set first.
 */
package app.chat.action;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An emoticon image in text, centred on the text line. */
public class RoundedImageSpan extends ImageSpan {
    public final int padding;

    public RoundedImageSpan(Drawable drawable, int padding) {
        super(drawable);
        this.padding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        android.graphics.Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drHeight = rect.bottom - rect.top;
            // This centres the image on the font. With ascent -20 and descent 5, fontHeight is 25.
            // A 30 px image then gets top = -20 + 12 - 15 = -23, which makes ascent -23 and
            // descent 7.
            int top = pfm.ascent + fontHeight / 2 - drHeight / 2;
            fm.ascent = Math.min(pfm.ascent, top);
            fm.top = fm.ascent;
            fm.descent = Math.max(pfm.descent, top + drHeight);
            fm.bottom = fm.descent;
        }
        // draw shifts the image by padding/2, so the extra width is split evenly on both sides.
        return rect.right + padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable d = getDrawable();
        // save and restore keep the translation from affecting text drawn after the span.
        canvas.save();
        // The image is centred in the line's top to bottom range, not placed on the baseline y.
        int transY = top + (bottom - top) / 2 - (d.getBounds().bottom - d.getBounds().top) / 2;
        canvas.translate(x + padding / 2f, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
