package app.net.dns;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import report.ParamsInfo1;

/**
 * Where the HTTP-DNS service is: a setting, the system property {@value #SERVICE_PROPERTY} (the service's base url or
 * host:port; none: no HTTP-DNS, hosts are resolved locally), and how a query url is built (DNS JSON API:
 * {@code <base>/resolve?name=&type=}).
 */
public final class DnsInfo {
    public static final String SERVICE_PROPERTY = "app.httpdns.server";

    /** Reporting of answers: 0 off. */
    public static volatile int reportLevel = 0;

    private DnsInfo() {
    }

    /** The service node to ask (the configured one). */
    public static ParamsInfo1 pickServer(Object preferred) {
        String address = System.getProperty(SERVICE_PROPERTY);
        if (address == null || address.trim().isEmpty()) {
            return null;
        }
        ParamsInfo1 params = new ParamsInfo1();
        params.address = address.trim();
        return params;
    }

    /** The query url for this host and record type at the service node. */
    public static String buildUrl(String domain, String address, String type) {
        String base = address.startsWith("http://") || address.startsWith("https://") ? address : "http://" + address;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + "/resolve?name=" + encode(domain) + "&type=" + encode(type);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
