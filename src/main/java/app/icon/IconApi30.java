/*
 * Static passthrough to the API 30 Icon factory that builds adaptive icons from a content URI;
 * callers must check the SDK level.
 */
package app.icon;

import android.graphics.drawable.Icon;
import android.net.Uri;

/** Icon calls of API 30 (IconCompat's Api30Impl). */
public final class IconApi30 {
    private IconApi30() {
    }

    public static Icon createWithAdaptiveBitmapContentUri(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
