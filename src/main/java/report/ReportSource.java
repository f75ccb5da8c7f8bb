package report;

/** What one HTTP-DNS request got: latency, HTTP status, server date and body. */
public final class ReportSource {
    public long latencyMs;
    public int statusCode;
    public long date;
    public String body = "";
}
