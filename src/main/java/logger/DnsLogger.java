/*
 * Writes debug and error lines to the Android log under one fixed tag, printing a null message as
 * "null".
 */
package logger;

import android.util.Log;

/** Log of the HTTP-DNS requests. */
public final class DnsLogger {
    public static final String TAG = "HttpDns";

    private DnsLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
