/*
 * Opens an HTTP connection for a data spec's byte range, keeps its response headers, then serves
 * reads from the response stream while counting down the bytes left. open must run first, since it
 * sets the connection, stream, remaining count and headers that read, getUri and
 * getResponseHeaders use. close drops the stream and connection. A status outside 200 to 299
 * disconnects and fails open with an IOException.
 */
package app.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.image.MultiHolder;
import upstream.DataSpec;
import upstream.HttpDataSource;

/**
 * The HTTP data source under the decrypting media source: reads a byte range of a url with HttpURLConnection
 * (connect and read timeouts in ms; the holder carries the factory's request settings).
 */
public final class HttpSource implements HttpDataSource {
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final MultiHolder requestProperties;

    private HttpURLConnection connection;
    private InputStream stream;
    private Uri uri;
    /**
     * -1 means the length is unknown.
     */
    private long bytesRemaining = -1;
    private Map<String, List<String>> responseHeaders = Collections.emptyMap();

    public HttpSource(int connectTimeoutMs, int readTimeoutMs, MultiHolder requestProperties) {
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.requestProperties = requestProperties;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        HttpURLConnection conn = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
        conn.setConnectTimeout(connectTimeoutMs);
        conn.setReadTimeout(readTimeoutMs);
        conn.setInstanceFollowRedirects(true);
        // A spec method of 2 is sent as HEAD; any other value keeps the connection's default GET.
        if (dataSpec.httpMethod == 2) {
            conn.setRequestMethod("HEAD");
        }
        // For example, position 100 with length 50 gives bytes=100-149, and position 100 with
        // length -1 gives bytes=100-.
        if (dataSpec.position != 0 || dataSpec.length != -1) {
            String range = "bytes=" + dataSpec.position + "-"
                    + (dataSpec.length != -1 ? String.valueOf(dataSpec.position + dataSpec.length - 1) : "");
            conn.setRequestProperty("Range", range);
        }
        conn.connect();
        int code = conn.getResponseCode();
        if (code < 200 || code > 299) {
            conn.disconnect();
            throw new IOException("HTTP " + code + " for " + dataSpec.uri);
        }
        connection = conn;
        Map<String, List<String>> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
            // HttpURLConnection reports the status line under a null key, which is left out here.
            if (e.getKey() != null) {
                headers.put(e.getKey(), e.getValue());
            }
        }
        responseHeaders = headers;
        long contentLength = conn.getContentLengthLong();
        if (code == HttpURLConnection.HTTP_OK && dataSpec.position != 0) {
            // The server ignored the range: skip to the position ourselves.
            stream = conn.getInputStream();
            long toSkip = dataSpec.position;
            while (toSkip > 0) {
                long skipped = stream.skip(toSkip);
                // skip may return 0 at the end of the body, and stopping there keeps the loop from
                // spinning.
                if (skipped <= 0) {
                    break;
                }
                toSkip -= skipped;
            }
            if (contentLength != -1) {
                // The reported length covers the whole body, so the skipped bytes come off it:
                // 1000 bytes from position 300 leaves 700, never below 0.
                contentLength = Math.max(0, contentLength - dataSpec.position);
            }
        } else {
            stream = conn.getInputStream();
        }
        // A set spec length wins over the content length, which is -1 when the server sent none.
        bytesRemaining = dataSpec.length != -1 ? dataSpec.length : contentLength;
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (stream == null || bytesRemaining == 0) {
            return -1;
        }
        // With a known count the read is capped at what remains, and the cast cannot overflow
        // because the minimum never exceeds length.
        int toRead = bytesRemaining == -1 ? length : (int) Math.min(length, bytesRemaining);
        int read = stream.read(buffer, offset, toRead);
        if (read == -1) {
            return -1;
        }
        if (bytesRemaining != -1) {
            // An unknown count stays -1, so reads go on until the stream itself ends.
            bytesRemaining -= read;
        }
        return read;
    }

    @Override
    public void close() throws com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // The finally block still clears the stream and disconnects after this is thrown.
            throw new com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException(e, null, 0, 3);
        } finally {
            stream = null;
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }
}
