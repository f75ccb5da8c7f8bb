package app.net.http;

import java.util.concurrent.Callable;

import report.FetchResult;
import report.ParamsInfo1;

/** One HTTP-DNS query run on a pool thread: its answer is the filled fetch result (null when it failed). */
public class LookupTask implements Callable<FetchResult> {
    public String url;
    public String host;
    public ParamsInfo1 server;
    public String type;
    public FetchResult result;

    @Override
    public FetchResult call() {
        return new DnsClient().fetch(url, server, host, type, result);
    }
}
