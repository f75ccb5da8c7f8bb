package app.net.dns;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Verifies the certificate of an HTTPS-DNS request sent to an IP address against the DNS service's host name
 * ({@link #host}) instead of the address.
 */
public final class DnsHostnameVerifier implements HostnameVerifier {
    public String host;

    @Override
    public boolean verify(String hostname, SSLSession session) {
        String expected = host == null || host.isEmpty() ? hostname : host;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(expected, session);
    }
}
