package androidx.core.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;

/**
 * Stand-in for androidx.core.graphics.drawable.IconCompat (obfuscated field names as the app reads them): a the type,
 * b the object (bitmap, resource name, data, uri text or platform icon), e_3 the resource id or data offset, f the data
 * length, g the tint list, h the tint mode, j the resource package; k is the default tint mode.
 */
public class IconCompat {
    public static final PorterDuff.Mode k = PorterDuff.Mode.SRC_IN;

    public int a = -1;
    public Object b;
    public int e_3;
    public int f;
    public ColorStateList g;
    public PorterDuff.Mode h = k;
    public String j;

    /** getUri. */
    public Uri b() {
        return Uri.parse((String) b);
    }

    /** createLegacyIconFromAdaptiveIcon: no shape is cut here, the bitmap is used as it is. */
    public static Bitmap a(Bitmap adaptiveIconBitmap, boolean addShadow) {
        return adaptiveIconBitmap;
    }
}
