package report;

/** One address answered by the HTTP-DNS service, with its time to live and the time it was received. */
public final class DnsRecord {
    /** Address (ip or host name). */
    public String address = "";
    /** Record type ("temp_ipv4", "temp_ipv6", "temp_host" or the DNS type number). */
    public String type = "";
    /** Time to live in seconds. */
    public int ttl;
    /** {@link System#nanoTime()} when the record was received. */
    public long timestamp;
    /** Data kept for this address between answers (carried over to a new record with the same address). */
    public Object cachedData;

    @Override
    public String toString() {
        return "DnsRecord{" + address + ", " + type + ", ttl=" + ttl + "}";
    }
}
