package app.network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import app.compat.WrappedTarget;
import app.net.dns.DnsManager;
import okhttp3.Dns;
import report.DnsResult;
import report.ReportHeader;
import report.ReportItem;
import report.SessionReport;

/**
 * The HTTP client's resolver: a host's addresses come from the HTTP-DNS answers kept by the cache
 * ({@link WrappedTarget#findCachedAddress}), else from the HTTP-DNS service ({@link DnsLookupManager}, its answer
 * handed to the cache as its asynchronous answers are), else from the local resolver ({@link InetDnsResolver}), else
 * from the system's.
 */
public final class HttpDns implements Dns {
    /** The record type asked for: A (the DNS JSON API's type number). */
    public static final String TYPE_A = "1";

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<String> found = new ArrayList<>();
        SessionReport cached = WrappedTarget.getInstance().findCachedAddress(DnsManager.defaultServer, TYPE_A, hostname);
        if (cached != null && cached.items != null) {
            for (ReportItem item : cached.items) {
                found.add(item.label);
            }
        }
        if (found.isEmpty()) {
            DnsResult answer = DnsLookupManager.getInstance().resolve(hostname, TYPE_A);
            if (answer != null) {
                WrappedTarget cache = DnsManager.getInstance().cache;
                cache.recordCacheHit(cache.createCacheEntry(answer));
            }
            addRecords(found, answer);
        }
        if (found.isEmpty()) {
            addRecords(found, new InetDnsResolver().resolve(hostname, TYPE_A));
        }
        if (found.isEmpty()) {
            return Dns.SYSTEM.lookup(hostname);
        }
        List<InetAddress> addresses = new ArrayList<>();
        for (String address : found) {
            addresses.add(InetAddress.getByName(address));
        }
        return addresses;
    }

    private static void addRecords(List<String> found, DnsResult answer) {
        if (answer == null || answer.records == null) {
            return;
        }
        for (ReportHeader record : answer.records) {
            if (record != null && !record.label.isEmpty()) {
                found.add(record.label);
            }
        }
    }
}
