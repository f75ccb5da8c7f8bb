package app.net.dns;

import java.util.concurrent.ConcurrentHashMap;

import app.compat.WrappedTarget;

import report.HostStats;

/**
 * State of the HTTP-DNS lookups: whether they are on, the name of the service the counters are kept under, the
 * counters per service, host and record type, and the cache the answers go to.
 */
public final class DnsManager {
    /** HTTP-DNS lookups are on. */
    public static volatile boolean enabled = true;
    /** Name the counters of the configured service are kept under. */
    public static volatile String defaultServer = "httpdns";

    private static final ConcurrentHashMap<String, HostStats> STATS = new ConcurrentHashMap<>();
    private static final DnsManager INSTANCE = new DnsManager();

    /** Where answers are cached: the answer cache of the shared WrappedTarget. */
    public WrappedTarget cache = WrappedTarget.getInstance();

    public static DnsManager getInstance() {
        return INSTANCE;
    }

    /** The counters of lookups of this host and record type at this service. */
    public static HostStats stats(String server, String host, String type) {
        String key = server + "|" + host + "|" + type;
        HostStats stats = STATS.get(key);
        if (stats == null) {
            HostStats created = new HostStats();
            created.server = server;
            stats = STATS.putIfAbsent(key, created);
            if (stats == null) {
                stats = created;
            }
        }
        return stats;
    }
}
