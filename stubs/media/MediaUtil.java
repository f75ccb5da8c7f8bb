package media;

import java.util.Locale;

/** Stand-in for ExoPlayer's Util.formatInvariant. */
public final class MediaUtil {

    private MediaUtil() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
