package app.net.http;

import app.net.dns.DnsResolverHelper;

import report.DnsResult;
import report.ReportHeader;
import report.ReportResult;

/** Reads an HTTP-DNS answer (DNS JSON: Status, Answer[] with type, data, TTL) into a result with its records. */
public final class ResponseParser {
    private ResponseParser() {
    }

    /** The records of this type in the answer, or null when the body is not a usable answer. */
    public static DnsResult parse(String body, String type) {
        ReportResult parsed;
        try {
            parsed = DnsResolverHelper.parseDnsResponse(body, type);
        } catch (Exception e) {
            return null;
        }
        if (parsed == null || parsed.headers == null) {
            return null;
        }
        DnsResult result = new DnsResult();
        result.type = type;
        result.records = parsed.headers;
        StringBuilder summary = new StringBuilder();
        for (ReportHeader header : parsed.headers) {
            if (header == null || header.label.isEmpty()) {
                continue;
            }
            if (summary.length() > 0) {
                summary.append(',');
            }
            summary.append(header.label);
        }
        result.summary = summary.toString();
        return result;
    }
}
