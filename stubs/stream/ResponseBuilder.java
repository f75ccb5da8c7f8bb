/*
 * Collects request fields in public fields and builds an HttpResponse from them, with no check
 * that a uri was set, unlike ExoPlayer's DataSpec.Builder.build, which throws when it is missing.
 */
package stream;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

import request.HttpResponse;

/** Stand-in for ExoPlayer's DataSpec.Builder. */
public final class ResponseBuilder {
    public Uri uri;
    public int requestType = 1;
    public Map<String, String> headers = Collections.emptyMap();
    public long position;
    public long length = -1L;
    public String key;
    public int flags;

    public HttpResponse build() {
        return new HttpResponse(uri, requestType, headers, position, length, key, flags);
    }
}
