package report;

/** One HTTP-DNS request: the counters it counts under, the body it got and its cost in ms. */
public class FetchResult {
    public HostStats stats;
    public String body = "";
    public long cost;
}
