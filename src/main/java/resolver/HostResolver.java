package resolver;

import report.DnsResult;

/** Looks a host up for one record type; null when it has no answer. */
public interface HostResolver {
    DnsResult resolve(String domain, String type);
}
