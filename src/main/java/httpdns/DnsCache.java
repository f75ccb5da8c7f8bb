package httpdns;

import java.util.concurrent.CopyOnWriteArrayList;

import report.DnsRecord;

/**
 * Records of the HTTP-DNS service kept between queries: the answer's authority record and the resolved IPv4,
 * IPv6 and host records; the preset records are appended to every answer.
 */
public final class DnsCache {
    public static final CopyOnWriteArrayList<DnsRecord> authorityRecords = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<DnsRecord> ipv4Records = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<DnsRecord> ipv6Records = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<DnsRecord> hostRecords = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<DnsRecord> presetIpv4 = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<DnsRecord> presetIpv6 = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<DnsRecord> presetHosts = new CopyOnWriteArrayList<>();
    /** Whether a new record takes over the cached data of the previous record with the same address. */
    public static boolean reuseCache = true;

    private DnsCache() {
    }
}
