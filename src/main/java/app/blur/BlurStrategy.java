/*
 * Bitmap blur backend contract: prepare with a buffer and radius, then blur, then release.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

public interface BlurStrategy {
    void blur(Bitmap input, Bitmap output);
    boolean prepare(Context context, Bitmap buffer, float radius);
    void release();
}
