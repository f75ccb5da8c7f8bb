package report;

import java.util.concurrent.atomic.AtomicInteger;

/** Counters of the lookups of one host and record type at one DNS service (also the detail of its cached answer). */
public class HostStats extends NotificationChannelHelper {
    /** Name of the service. */
    public String server = "";
    public final AtomicInteger noNetworkCount = new AtomicInteger();
    public final AtomicInteger emptyCount = new AtomicInteger();
    public final AtomicInteger successCount = new AtomicInteger();
}
