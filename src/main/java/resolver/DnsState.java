package resolver;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import report.ReportEntry;

/**
 * Shared state of the HTTP-DNS resolver: whether the last request failed, failure counts per query, the delay to
 * report per query, the service nodes by address type and the server's data version.
 */
public final class DnsState {
    public static final AtomicBoolean requestFailed = new AtomicBoolean(false);
    /** Failures per query key (host, path, query). */
    public static final ConcurrentHashMap<String, Integer> failureCounts = new ConcurrentHashMap<>();
    /** Measured delay (ms) per query key, reported once with the next request. */
    public static final ConcurrentHashMap<String, Float> delays = new ConcurrentHashMap<>();
    public static final CopyOnWriteArrayList<ReportEntry> ipv4Servers = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<ReportEntry> ipv6Servers = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<ReportEntry> hostServers = new CopyOnWriteArrayList<>();
    public static String[] servers = new String[0];
    public static volatile String serverTag = "";
    public static volatile long remoteVersion;
    public static volatile long localVersion;
    public static volatile long lastSyncNanos;

    private DnsState() {
    }

    private static String key(String host, String path, String query) {
        return host + "|" + path + "|" + query;
    }

    /** The delay to report for this query, 0 when there is none. */
    public static float getDelay(String host, String path, String query) {
        Float delay = delays.get(key(host, path, query));
        return delay == null ? 0f : delay;
    }

    /** Marks the delay of this query as sent, so it is reported once. */
    public static void markSent(String host, String path, String query, String what) {
        delays.remove(key(host, path, query));
    }

    /** The server has newer data than the local copy: the local version follows it. */
    public static void refresh() {
        localVersion = remoteVersion;
        lastSyncNanos = System.nanoTime();
    }
}
