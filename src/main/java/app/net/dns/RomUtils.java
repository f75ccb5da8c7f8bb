package app.net.dns;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/** Which vendor ROM the device runs (from the build manufacturer, brand and display id). */
public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isRom(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String wanted = name.toUpperCase(Locale.ROOT);
        return contains(Build.MANUFACTURER, wanted) || contains(Build.BRAND, wanted) || contains(Build.DISPLAY, wanted);
    }

    private static boolean contains(String value, String wanted) {
        return value != null && value.toUpperCase(Locale.ROOT).contains(wanted);
    }
}
