/*
 * Converts dimensions by a shared density factor, formats integers in three-digit groups, loads
 * and caches a typeface from assets, detects right-to-left characters, and posts runnables to a
 * shared handler. Density and display metrics are process-wide mutable statics set through
 * setDensity, so dipToPx and scaleFloat use 1.0 until it is called. Handler methods do nothing
 * while that handler is null, and typeface loading is serialized on the cache.
 */
package app.media;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.animation.DecelerateInterpolator;

import androidx.core.util.Preconditions$zzc;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

public abstract class DisplayUtils {

    public static boolean densityEnabled;
    public static Field reflectedFieldAlt;
    public static Field reflectedField;

    /**
     * Shared scratch instances that callers reuse instead of allocating; the references are final,
     * but their contents are mutable.
     */
    public static final Point tmpPoint;
    public static final RectF tmpRectF;
    public static final Rect tmpRect;
    public static float density;
    public static final DecelerateInterpolator interpolator;
    public static final Hashtable typefaceCache;
    public static final String[] emptyStrings;
    public static DisplayMetrics displayMetrics;

    static {
        interpolator = new DecelerateInterpolator();
        typefaceCache = new Hashtable();
        displayMetrics = new DisplayMetrics();
        density = 1.0F;
        densityEnabled = true;
        tmpRect = new Rect();
        tmpRectF = new RectF();
        tmpPoint = new Point();
        emptyStrings = new String[]{"", "", "", "", "", ""};
    }

    public static void removeFromHandler(Runnable runnable) {
        // Removes only pending posts of this exact runnable, and does nothing if the handler is
        // not yet set.
        if (app.AppVersion2.handler == null) {
            return;
        }
        app.AppVersion2.handler.removeCallbacks(runnable);
    }

    public static int dipToPx(float value) {
        // Zero returns 0 directly, and any other value is rounded up, so 0.1 at density 2.0 gives
        // ceil(0.2) = 1 and a small positive size never collapses to zero.
        if (value == 0.0f) {
            return 0;
        } else {
            float d = density * value;
            return (int) Math.ceil(d);
        }
    }

    public static float scaleFloat(float value) {
        // Unlike dipToPx there is no rounding, so 1.5 at density 2.0 gives 3.0.
        return value == 0.0f ? 0.0F : value * density;
    }

    public static String formatWithSeparators(int number) {
        // Values below 1000, including every negative number, are returned as plain digits.
        if (number < 1000) {
            return Integer.toString(number);
        }

        // Groups of three digits, collected from the lowest group upwards
        final ArrayList groups = new ArrayList();
        while (true) {
            // Inputs reach the loop only at 1000 or more, so zero here means every group has been
            // taken.
            if (number == 0) {
                final StringBuilder builder = new StringBuilder();
                // Groups were stored lowest first, so iterating backwards emits the most
                // significant group first.
                for (int index = groups.size() - 1; index >= 0; --index) {
                    builder.append((String) groups.get(index));
                    if (index != 0) {
                        builder.append("");
                    }
                }

                final String result = builder.toString();

                return result;
            }

            // For 1234567 the loop takes 567, then 234, then 1; the lower groups go through the
            // Locale.ENGLISH pattern, while the leading group 1 uses Integer.toString, so only the
            // most significant group bypasses the pattern.
            int group = number % 1000;
            number /= 1000;
            if (number > 0) {
                groups.add(String.format(Locale.ENGLISH, Preconditions$zzc.b(""), new Object[]{group}));
            } else {
                groups.add(Integer.toString(group));
            }
        }
    }

    public static Typeface loadTypeface() {
        String assetPath = Preconditions$zzc.b("");
        Hashtable cache = typefaceCache;
        // Locking the cache makes the check, load and put one step, so concurrent callers load the
        // asset only once.
        synchronized (cache) {
            if (!typefaceCache.containsKey(assetPath)) {
                try {

                    Typeface typeface;
                    // On API 26 and later the typeface is built through Typeface.Builder with
                    // weight 700 applied, while older versions load the asset directly without a
                    // weight.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        SdkCompat.warmUpFirst();
                        Typeface.Builder builder = kotlin.io.path.d_2.d(app.AppContext.instance.getContext().getAssets());
                        SdkCompat.applyBoldWeight(builder);
                        typeface = builder.build();
                    } else {
                        typeface = Typeface.createFromAsset(app.AppContext.instance.getContext().getAssets(), assetPath);
                    }

                    typefaceCache.put(assetPath, typeface);
                } catch (Exception ignored) {
                    return null;
                }
            }

            // Cache hits and fresh loads both return the stored instance.
            return (Typeface) typefaceCache.get(assetPath);
        }
    }

    // Checks for characters in the Hebrew and Arabic Unicode blocks
    public static boolean containsRtlChars(CharSequence text) {
        if (text != null && text.length() > 0) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // One matching char is enough, and null or empty text returns false; scripts
                // outside this range, such as Syriac, are not detected.
                if (c >= '\u0590' && c <= '\u06ff') {
                    return true;
                }
            }
        }
        return false;
    }

    public static void post(Runnable runnable) {
        postDelayed(runnable, 0L);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        if (app.AppVersion2.handler == null) {
            return;
        }
        // A zero delay routes to Handler.post instead of postDelayed.
        if (delay == 0) {
            app.AppVersion2.handler.post(runnable);
        } else {
            app.AppVersion2.handler.postDelayed(runnable, delay);
        }
    }

    /**
     * This must run before dipToPx or scaleFloat give device-specific values, and the app context
     * must already be available for reading the display metrics.
     */
    public static void setDensity(float density) {
        DisplayUtils.density = density;
        displayMetrics = app.AppContext.instance.getContext().getResources().getDisplayMetrics();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x2A000000);
    }
}
