package app.net.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import report.FetchResult;
import report.ParamsInfo1;

/** Asks the HTTP-DNS service: one GET of the query url; the body and the time it took go into the fetch result. */
public class DnsClient {
    public static final int TIMEOUT_MS = 5000;

    /** The result with body and cost filled in, or null when the service did not answer 200. */
    public FetchResult fetch(String url, ParamsInfo1 server, String domain, String type, FetchResult result) {
        HttpURLConnection connection = null;
        long start = System.nanoTime();
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(false);
            int code = connection.getResponseCode();
            if (code != 200) {
                return null;
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
            FetchResult fetched = result == null ? new FetchResult() : result;
            fetched.body = body;
            fetched.cost = (System.nanoTime() - start) / 1000000L;
            return fetched;
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
