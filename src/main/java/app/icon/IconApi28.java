/*
 * Static passthroughs for reading an Icon's URI and resource package on API 28. The argument is
 * cast, so anything but an Icon throws.
 */
package app.icon;

import android.graphics.drawable.Icon;
import android.net.Uri;

/** Icon calls of API 28 (IconCompat's Api28Impl). */
public final class IconApi28 {
    private IconApi28() {
    }

    public static Uri getUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static String getResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }
}
