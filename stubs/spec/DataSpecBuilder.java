package spec;

import android.net.Uri;

import upstream.DataSpec;

/** Stand-in for ExoPlayer's DataSpec.Builder. */
public final class DataSpecBuilder {
    public Uri uri;
    /** 1 GET, 2 POST, 3 HEAD. */
    public int httpMethod = 1;
    public long position;
    public long length = -1;
    public String key;
    public int flags;

    public DataSpec build() {
        // No null-uri check, unlike ExoPlayer's build.
        return new DataSpec(uri, httpMethod, position, length, key, flags);
    }
}
