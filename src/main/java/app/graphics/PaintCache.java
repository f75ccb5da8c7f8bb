/*
 * Holds one anti-aliased Paint shared by every caller; settings one caller changes persist.
 */
package app.graphics;

import android.graphics.Paint;

/** A shared paint. */
public final class PaintCache {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PaintCache() {
    }
}
