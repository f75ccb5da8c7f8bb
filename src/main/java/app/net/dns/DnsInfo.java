package app.net.dns;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import report.ParamsInfo1;

/**
 * Where the HTTP-DNS service is: a setting, the system property {@value #SERVICE_PROPERTY} (host:port or a base url;
 * default this machine's stand-in server), and how a query url is built (DNS JSON API: {@code /resolve?name=&type=}).
 */
public final class DnsInfo {
    public static final String SERVICE_PROPERTY = "app.httpdns.server";
    public static final String DEFAULT_SERVICE = "127.0.0.1:18080";

    /** Reporting of answers: 0 off. */
    public static volatile int reportLevel = 0;

    private DnsInfo() {
    }

    /** The service node to ask (the configured one). */
    public static ParamsInfo1 pickServer(Object preferred) {
        String address = System.getProperty(SERVICE_PROPERTY, DEFAULT_SERVICE);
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
