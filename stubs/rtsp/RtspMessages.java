package rtsp;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.regex.Pattern;

/** Stand-in for ExoPlayer's RtspMessageUtil. */
public final class RtspMessages {
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final String LINE_SEPARATOR = "\r\n";

    private RtspMessages() {
    }

    /**
     * These helpers parse nothing: they give no public methods, the raw session header, method 0
     * and the uri unchanged, where RtspMessageUtil parses each.
     */
    public static ImmutableList<Integer> parsePublicMethods(String header) {
        return ImmutableList.of();
    }

    public static String parseSession(String header) {
        return header;
    }

    public static RtspAuth parseAuthentication(String header) {
        return new RtspAuth();
    }

    public static String methodName(int method) {
        return String.valueOf(method);
    }

    public static int parseMethod(String name) {
        return 0;
    }

    public static Uri stripUserInfo(Uri uri) {
        return uri;
    }

    public static Object credentialsOf(Uri uri) {
        return null;
    }
}
