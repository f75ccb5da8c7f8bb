package report;

/** An HTTP-DNS service node: its host, address type and score (higher is worse). */
public final class ReportEntry {
    public String host = "";
    /** "temp_ipv4", "temp_ipv6" or "temp_host". */
    public String type = "";
    public float score;
}
