package report;

/**
 * A DNS answer as the answer cache reads it: records, host, record type, service, cost, source and counters
 * (a {@link DnsResult} answers these from its fields).
 */
public abstract class ReportPayload {
    public abstract ReportHeader[] getHeaders();

    /** The host looked up. */
    public abstract String getLabel();

    /** The record type. */
    public abstract String getTitle();

    /** The service that answered. */
    public abstract String getDescription();

    /** Cost of the lookup in ms. */
    public abstract float getRating();

    /** Where the answer came from ("localDns" for the system resolver). */
    public abstract String getCategory();

    public abstract NotificationChannelHelper getDetail();
}
