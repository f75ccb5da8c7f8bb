/*
 * Converts an IconCompat into a platform Icon and reads a Uri from a platform Icon object. Each
 * picks the API for the running SDK level. Before P, getUriFromIcon reaches the platform getter
 * through reflection. toPlatformIcon branches on the type code in iconCompat.a, builds the Icon
 * from the payload in iconCompat.b, then applies any tint stored on the IconCompat.
 */
package app.icon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.util.Preconditions$zzc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

public abstract class IconCompatApi {

    @Nullable
    @DoNotInline
    public static Uri getUriFromIcon(@NonNull Object icon) {
        String message = Preconditions$zzc.b("");
        // From P onward a direct helper is used. Otherwise getUri is called reflectively, and any
        // of the three reflection failures is logged before null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return IconApi28.getUri(icon);
        } else {
            try {
                Object uri = icon.getClass().getMethod("getUri", new Class[0]).invoke(icon, new Object[0]);
                return (Uri) uri;
            } catch (IllegalAccessException ex) {
                Log.e("IconCompat", message, ex);
            } catch (InvocationTargetException ex) {
                Log.e("IconCompat", message, ex);
            } catch (NoSuchMethodException ex) {
                Log.e("IconCompat", message, ex);
            }
        }
        return null;
    }

    @DoNotInline
    public static Drawable loadIconDrawable(Icon icon, Context context) {
        return icon.loadDrawable(context);
    }

    @DoNotInline
    public static Icon toPlatformIcon(IconCompat iconCompat, Context context) {
        InputStream stream = null;
        String resPackage = null;
        int i = iconCompat.a;
        Icon icon;
        // Codes: -1 is a stored platform Icon, 1 a bitmap, 2 a resource, 3 a byte array, 4 a
        // content URI string, 5 an adaptive bitmap and 6 an adaptive bitmap loaded from a URI. Any
        // other code throws.
        switch (i) {
            default:
                throw new IllegalArgumentException(Preconditions$zzc.b(""));

            case -1:
                // Returns the stored Icon directly, so the tint steps below are not applied to it.
                return (Icon) iconCompat.b;

            case 1:
                icon = Icon.createWithBitmap((Bitmap) iconCompat.b);
                break;

            case 2:
                if (i == -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Object platformIcon = iconCompat.b;
                    String message = Preconditions$zzc.b("");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        resPackage = IconApi28.getResPackage(platformIcon);
                    else
                    try {
                        resPackage = (String) platformIcon.getClass().getMethod("getResPackage", new Class[0]).invoke(platformIcon, new Object[0]);
                    } catch (IllegalAccessException ex) {
                        Log.e("IconCompat", message, ex);
                    } catch (InvocationTargetException ex) {
                        Log.e("IconCompat", message, ex);
                    } catch (NoSuchMethodException ex) {
                        Log.e("IconCompat", message, ex);
                    }
                } else {
                    if (i != 2)
                        throw new IllegalStateException(Preconditions$zzc.b("") + iconCompat);
                    // With no explicit package in j, the package is the text before the first
                    // colon of the stored resource string. For example, "pkg:drawable/ic" gives
                    // "pkg", and a string with no colon is used whole.
                    if (iconCompat.j == null || TextUtils.isEmpty(iconCompat.j))
                        resPackage = ((String) iconCompat.b).split(":", -1)[0];
                    else
                        resPackage = iconCompat.j;
                }
                // e_3 is passed as the resource id for the chosen package.
                icon = Icon.createWithResource(resPackage, iconCompat.e_3);
                break;

            case 3:
                // e_3 and f serve as the offset and length into the stored byte array.
                icon = Icon.createWithData((byte[]) iconCompat.b, iconCompat.e_3, iconCompat.f);
                break;

            case 4:
                icon = Icon.createWithContentUri((String) iconCompat.b);
                break;

            case 6:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    icon = IconApi30.createWithAdaptiveBitmapContentUri(iconCompat.b());
                } else {
                    // Below R the bitmap has to be read here, which needs a Context for content
                    // and file URIs; without one the call throws.
                    if (context == null)
                        throw new IllegalArgumentException(Preconditions$zzc.b("") + iconCompat.b());
                    Uri uri = iconCompat.b();
                    String scheme = uri.getScheme();
                    // Content and file schemes go through the ContentResolver. Any other scheme
                    // treats the stored string as a file path.
                    if ("content".equals(scheme) || "file".equals(scheme))
                        try {
                            stream = context.getContentResolver().openInputStream(uri);
                        } catch (Exception exception) {
                            Log.w("IconCompat", Preconditions$zzc.b("") + uri, exception);
                        }
                    else
                        try {
                            stream = new FileInputStream(new File((String) iconCompat.b));
                        } catch (FileNotFoundException exception) {
                            Log.w("IconCompat", Preconditions$zzc.b("") + uri, exception);
                        }
                    // An open failure is only logged and leaves stream null, which ends in
                    // IllegalStateException. On O and later the decoded bitmap becomes an adaptive
                    // icon; earlier releases pass it through IconCompat.a first.
                    if (stream != null)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            icon = IconApi26.createWithAdaptiveBitmap(BitmapFactory.decodeStream(stream));
                        else
                            icon = Icon.createWithBitmap(IconCompat.a(BitmapFactory.decodeStream(stream), false));
                    else
                        throw new IllegalStateException(Preconditions$zzc.b("") + iconCompat.b());
                }
                break;

            case 5:
                // Same SDK split as case 6, applied to a bitmap already held in memory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    icon = IconApi26.createWithAdaptiveBitmap((Bitmap) iconCompat.b);
                else
                    icon = Icon.createWithBitmap(IconCompat.a((Bitmap) iconCompat.b, false));
                break;
        }
        ColorStateList tintList = iconCompat.g;
        // A null tint list leaves the platform default untouched.
        if (tintList != null)
            icon.setTintList(tintList);
        PorterDuff.Mode tintMode = iconCompat.h;
        // The mode is compared by reference with IconCompat.k and is applied only when it differs.
        if (tintMode != IconCompat.k)
            icon.setTintMode(tintMode);
        return icon;
    }

}
