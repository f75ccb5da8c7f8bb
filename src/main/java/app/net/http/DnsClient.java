package app.net.http;

import app.net.dns.DnsResolverHelper;

import report.FetchResult;
import report.ParamsInfo1;
import report.ReportEntry;
import report.ReportSource;

/**
 * Asks the HTTP-DNS service: one GET of the query url through {@link DnsResolverHelper#queryAndMeasure}; the body
 * and the time it took go into the fetch result.
 */
public class DnsClient {
    /** The result with body and cost filled in, or null when the service did not answer 200. */
    public FetchResult fetch(String url, ParamsInfo1 server, String domain, String type, FetchResult result) {
        DnsResolverHelper.getInstance();
        ReportEntry node = new ReportEntry();
        node.host = server == null ? "" : server.address;
        ReportSource answer = new ReportSource();
        DnsResolverHelper.queryAndMeasure(url, domain, node.host, type, node, answer, null);
        if (answer.statusCode != 200) {
            return null;
        }
        FetchResult fetched = result == null ? new FetchResult() : result;
        fetched.body = answer.body;
        fetched.cost = answer.latencyMs;
        return fetched;
    }
}
