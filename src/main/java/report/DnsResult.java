package report;

/** The answer of one DNS lookup: host, record type, service, source, cost, counters, summary and records. */
public class DnsResult extends ReportPayload {
    public String host = "";
    public String type = "";
    public String server = "";
    public String source = "";
    public long cost;
    public HostStats stats;
    /** The addresses as one text. */
    public String summary = "";
    /** One record per address: label = address, count = ttl, note = record type. */
    public ReportHeader[] records = new ReportHeader[0];

    @Override
    public ReportHeader[] getHeaders() {
        return records;
    }

    @Override
    public String getLabel() {
        return host;
    }

    @Override
    public String getTitle() {
        return type;
    }

    @Override
    public String getDescription() {
        return server;
    }

    @Override
    public float getRating() {
        return cost;
    }

    @Override
    public String getCategory() {
        return source;
    }

    @Override
    public NotificationChannelHelper getDetail() {
        return stats;
    }
}
