package cache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import report.ReportHeader;
import report.ReportItem;
import report.ReportPayload;
import report.SessionReport;

/**
 * Cache of HTTP-DNS answers: an answer becomes an entry (its addresses, the longest TTL, the time it was made) that
 * is kept per host (title), record type (description) and service (label).
 */
public class ResultCache {
    public final ConcurrentHashMap<String, SessionReport> entries = new ConcurrentHashMap<>();

    public SessionReport createCacheEntry(ReportPayload answer) {
        SessionReport entry = new SessionReport();
        entry.label = answer.getLabel();
        entry.title = answer.getTitle();
        entry.description = answer.getDescription();
        entry.rating = answer.getRating();
        entry.category = answer.getCategory();
        entry.detail = answer.getDetail();
        entry.timestamp = System.nanoTime();
        entry.items = new CopyOnWriteArrayList<>();
        int ttl = 60;
        StringBuilder sources = new StringBuilder();
        ReportHeader[] headers = answer.getHeaders();
        if (headers != null) {
            for (ReportHeader header : headers) {
                if (header == null) {
                    continue;
                }
                ttl = Math.max(ttl, header.count);
                if (header.label != null && !header.label.isEmpty()) {
                    ReportItem item = new ReportItem();
                    item.label = header.label;
                    item.start = 80;
                    item.end = header.count;
                    item.score = 9999f;
                    entry.items.add(item);
                    if (sources.length() > 0) {
                        sources.append(';');
                    }
                    sources.append(header.label);
                }
            }
        }
        entry.count = ttl;
        entry.source = sources.toString();
        return entry;
    }

    public void recordCacheHit(SessionReport entry) {
        if (entry != null && entry.items != null && !entry.items.isEmpty()) {
            entries.put(key(entry.title, entry.description, entry.label), entry);
        }
    }

    /** The cached entry of a host and record type at a service while its TTL lasts, else null. */
    public SessionReport get(String host, String type, String service) {
        SessionReport entry = entries.get(key(host, type, service));
        if (entry == null) {
            return null;
        }
        long ageSeconds = (System.nanoTime() - entry.timestamp) / 1_000_000_000L;
        return ageSeconds > entry.count ? null : entry;
    }

    private static String key(String host, String type, String service) {
        return host + "|" + type + "|" + service;
    }
}
