/*
 * Static passthrough to the platform's API 26 adaptive-bitmap Icon factory; callers must check the
 * SDK level first.
 */
package app.icon;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/** Icon calls of API 26 (IconCompat's Api26Impl). */
public final class IconApi26 {
    private IconApi26() {
    }

    public static Icon createWithAdaptiveBitmap(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }
}
