package logging;

import android.util.Log;

/** Log of the HTTP-DNS lookups. */
public final class DnsLog {
    private DnsLog() {
    }

    public static void log(String message) {
        Log.d("HttpDns", String.valueOf(message));
    }
}
