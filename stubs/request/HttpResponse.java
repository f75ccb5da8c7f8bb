package request;

import android.net.Uri;

import java.util.Map;

/** Stand-in for ExoPlayer's DataSpec. */
public final class HttpResponse {
    public final Uri uri;
    public final int requestType;
    public final Map<String, String> headers;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    /**
     * Values are stored unchecked, while DataSpec rejects a negative position and a set length
     * that is not positive.
     */
    public HttpResponse(Uri uri, int requestType, Map<String, String> headers, long position, long length, String key,
            int flags) {
        this.uri = uri;
        this.requestType = requestType;
        this.headers = headers;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
