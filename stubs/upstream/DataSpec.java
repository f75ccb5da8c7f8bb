package upstream;

import android.net.Uri;

import spec.DataSpecBuilder;

/** Stand-in for ExoPlayer's DataSpec: what to read (uri, method, byte range, cache key, flags). */
public final class DataSpec {
    public final Uri uri;
    public final int httpMethod;
    public final long position;
    /** -1: to the end. */
    public final long length;
    public final String key;
    public final int flags;

    /**
     * Unchecked here; ExoPlayer rejects a negative position and a length that is neither positive
     * nor -1.
     */
    public DataSpec(Uri uri, int httpMethod, long position, long length, String key, int flags) {
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public DataSpecBuilder buildUpon() {
        DataSpecBuilder builder = new DataSpecBuilder();
        builder.uri = uri;
        builder.httpMethod = httpMethod;
        builder.position = position;
        builder.length = length;
        builder.key = key;
        builder.flags = flags;
        return builder;
    }
}
