package report;

/** The records of one HTTP-DNS answer; {@link #fromAuthority} when they come from the authority section. */
public final class ReportResult {
    public ReportHeader[] headers = new ReportHeader[0];
    public boolean fromAuthority;
}
